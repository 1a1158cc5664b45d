package com.quadelin.common.interfaces;

import java.util.Map;

/**
 * Sms Service Interface, base function to send sms ,
 * For Sending Predefined Sms Template, use {@link FixedSmsServiceInterface} Interface.
 *
 */
public interface SmsSendServiceInterface {

	/**
	 * Send Plain Text Message to Special Phone
	 * @param content sms message content
	 * @param phone   Receive phone number
	 * @return sms uuid
	 */
	public String sendSms(String content, String phone);

	/**
	 * Replace the placeHolder with the replace and Send it to the phone
	 * @param content     sms message content
	 * @param placeHolder text in content to be replaced
	 * @param replace     replacement text
	 * @param phone       Receive phone number
	 * @return sms uuid
	 */
	public String sendSmsReplace(String content, String placeHolder, String replace, String phone);
	
	/**
	 * Replace the placeHolder with the replaces and Send it to the phone
	 * @param content     sms message content
	 * @param placeHolder text in content to be replaced
	 * @param replaces    replacement texts
	 * @param phone       Receive phone number
	 * @return sms uuid
	 */
	public String sendSmsReplace(String content, String placeHolder, String[] replaces, String phone);
	
	/**
	 * Replace the placeHolders with the replaces and Send it to the phone
	 * @param content      sms message content
	 * @param placeHolders texts in content to be replaced
	 * @param replaces     replacement texts
	 * @param phone        Receive phone number
	 * @return sms uuid
	 */
	public String sendSmsReplace(String content, String[] placeHolders, String[] replaces, String phone);
	
	/**
	 * Replace the placeHolders with the replaces and Send it to the phone
	 * @param content sms message content
	 * @param holdersReplaces Map [String placeHolder, String replace] ...
	 * @param phone   Receive phone number
	 * @return sms uuid
	 */
	public String sendSmsReplace(String content, Map<String, String> holdersReplaces, String phone);
	
	/**
	 * Create a verify Code And Replaces the content , Then send it to Phone
	 * @param content    sms message content
	 * @param codeHolder text in content to be replaced by the verify code
	 * @param phone      Receive phone number
	 */
	public String sendVerifySms(String content, String codeHolder, String phone);
	
	/**
	 * Create a verify Code And Replaces the content , Then send it to Phone
	 * @param content    sms message content
	 * @param codeHolder text in content to be replaced by the verify code
	 * @param codeLength length of the verify code
	 * @param phone      Receive phone number
	 */
	public String sendVerifySms(String content, String codeHolder, int codeLength, String phone);
	
	/**
	 * Replaces the codeHolder in the content with the given code, Then send it to Phone
	 * @param content    sms message content
	 * @param codeHolder text in content to be replaced by the code
	 * @param code       code to put in the content
	 * @param phone      Receive phone number
	 */
	public String sendVerifySms(String content, String codeHolder, String code, String phone);
	
}
