package com.quadelin.common.interfaces;

/**
 * Sms Service Interface, sending Predefined Sms Templates. For Sending Plain Text, use {@link SmsSendServiceInterface} Interface.
 *
 */
public interface FixedSmsServiceInterface extends SmsSendServiceInterface {

}
