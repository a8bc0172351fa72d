package com.elranor.jnb.publics.event;

/**
 * EventBus event: WeChat Pay reported success.
 */
public class EventWeichatPay {
}
