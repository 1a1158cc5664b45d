/*
 * Starts one HTTP gateway on a free local port for all tests and sends to it through
 * SmsSendService. Each test then looks up the delivered text in the gateway's message list to
 * check that the send returned that message's uuid. Phone and text together pick out each message.
 */
package com.quadelin.common.services;

import static org.junit.jupiter.api.Assertions.*;

import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sms.SmsGateway;

class SmsServiceTest {

	private static SmsGateway gateway;

	private static SmsSendService sms;

	@BeforeAll
	static void startGateway() throws Exception {
		// Port 0 lets the system pick a free port, and url() reports the one that was bound.
		gateway = new SmsGateway(0);
		sms = new SmsSendService(gateway.url());
	}

	@AfterAll
	static void stopGateway() {
		gateway.stop();
	}

	/** The uuid under which the gateway delivered this text to this phone, or null */
	private static String uuidOf(String phone, String text) {
		for (String[] message : gateway.messages) {
			if (message[1].equals(phone) && message[2].equals(text)) {
				return message[0];
			}
		}
		return null;
	}

	@Test
	void replaceFormsArriveWithTheirText() {
		// A single replacement changes every occurrence of the placeholder.
		assertEquals(sms.sendSmsReplace("Hi #, #!", "#", "Ann", "100"), uuidOf("100", "Hi Ann, Ann!"));
		assertEquals(sms.sendSmsReplace("# # # #", "#", new String[] {"1", "2", "3"}, "101"), uuidOf("101", "1 2 3 #"));
		assertEquals(sms.sendSmsReplace("# # #", "#", new String[] {"#1", "#2"}, "101"), uuidOf("101", "#1 #2 #"));
		assertEquals(sms.sendSmsReplace("{n} owes {m} 元", new String[] {"{n}", "{m}"}, new String[] {"Ann", "5"}, "102"), uuidOf("102", "Ann owes 5 元"));
		Map<String, String> holders = new LinkedHashMap<>();
		holders.put("{n}", "Bob");
		holders.put("{m}", "7 & 8");
		assertEquals(sms.sendSmsReplace("{n} owes {m}", holders, "103"), uuidOf("103", "Bob owes 7 & 8"));
	}

	@Test
	void verifySmsDeliversTheCodeItReturns() {
		String code = sms.sendVerifySms("Code: {c}", "{c}", "104");
		assertTrue(code.matches("\\d{6}"), code);
		String longCode = sms.sendVerifySms("Code: {c}", "{c}", 8, "105");
		assertTrue(longCode.matches("\\d{8}"), longCode);
		// A given code is used as it is, digits or not, and returned.
		assertEquals("xyz", sms.sendVerifySms("Code: {c}", "{c}", "xyz", "106"));
		assertNotNull(uuidOf("104", "Code: " + code));
		assertNotNull(uuidOf("105", "Code: " + longCode));
		assertNotNull(uuidOf("106", "Code: xyz"));
	}

	@Test
	void failuresAreThrown() throws Exception {
		// The gateway answers 400 to an empty phone, which sendSms turns into
		// IllegalStateException; a stopped server refuses the connection, which gives
		// UncheckedIOException.
		assertThrows(IllegalStateException.class, () -> sms.sendSms("text", ""));
		SmsGateway stopped = new SmsGateway(0);
		stopped.stop();
		assertThrows(UncheckedIOException.class, () -> new SmsSendService(stopped.url()).sendSms("text", "107"));
	}

	@Test
	void fixedSmsSendsTemplates() {
		FixedSmsService fixed = new FixedSmsService(sms, Collections.singletonMap("welcome", "Welcome, {name}!"));
		assertEquals(fixed.sendSmsReplace("welcome", "{name}", "Ann", "108"), uuidOf("108", "Welcome, Ann!"));
		// An unknown template name fails before any request is made, and the message contains the
		// name.
		IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> fixed.sendSms("nothing", "108"));
		assertTrue(unknown.getMessage().contains("nothing"));
	}
}
