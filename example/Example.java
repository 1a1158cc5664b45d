/*
 * Wires the services together from four command-line arguments and uses each once: a six-digit
 * verify code is sent by sms and cached under the phone for 300 seconds, a named template is sent
 * through FixedSmsService, and a picture code is drawn and its PNG written to disk.
 */
import com.quadelin.common.services.FixedSmsService;
import com.quadelin.common.services.PictureValidateCodeService;
import com.quadelin.common.services.RedisCacheService;
import com.quadelin.common.services.SmsSendService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Collections;

/**
 * The library in use. Arguments: redis host, redis port, sms gateway url, phone.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		RedisCacheService cache = new RedisCacheService(args[0], Integer.parseInt(args[1]));
		SmsSendService sms = new SmsSendService(args[2]);
		FixedSmsService fixedSms = new FixedSmsService(sms, Collections.singletonMap("welcome", "Welcome to Quadelin, {name}!"));
		String phone = args[3];

		String code = sms.sendVerifySms("Your verify code is {code}", "{code}", phone);
		System.out.println("verify sms code: " + code);
		System.out.println("cache set: " + cache.set(phone, code, 300));
		System.out.println("cache get: " + cache.get(phone));
		System.out.println("template sms uuid: " + fixedSms.sendSmsReplace("welcome", "{name}", "friend", phone));

		Object[] picture = new PictureValidateCodeService().makePictureVerifyCode(120, 5);
		// Element 1 of the picture array is the Base64 PNG, and decoding it gives the file bytes;
		// element 0 is the code drawn on it.
		Files.write(Paths.get("target/verify-code.png"), Base64.getDecoder().decode((String) picture[1]));
		System.out.println("picture verify code: " + picture[0] + ", written to target/verify-code.png");
	}
}
