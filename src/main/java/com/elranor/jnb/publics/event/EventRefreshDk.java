package com.elranor.jnb.publics.event;

/**
 * EventBus event: a withholding request was submitted.
 */
public class EventRefreshDk {
}
