package com.elranor.jnb.publics.net.body;

/**
 * Body of user/loginForSms. No caller fills it yet.
 */
public class CodeLoginBody {
}
