package com.elranor.jnb.publics.net.body;

/**
 * Body of profile/saveAddress and profile/updateAddress. No caller fills it yet.
 */
public class AddressBody {
}
