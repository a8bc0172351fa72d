package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * Has no fields, so a serialized instance carries only its class identity.
 */
public class PosMangerInfo implements Serializable {
}
