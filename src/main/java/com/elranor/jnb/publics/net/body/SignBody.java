package com.elranor.jnb.publics.net.body;

/**
 * Body of sign/userSign; it carries no fields.
 */
public class SignBody {
}
