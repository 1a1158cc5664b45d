/*
 * Checks that the code has the asked length and alphabet, that the decoded PNG has the asked
 * width, and that width and length come back at indexes 2 and 3. It also checks that the
 * no-argument form gives four characters on an image 100 wide.
 */
package com.quadelin.common.services;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class PictureValidateCodeServiceTest {

	private final PictureValidateCodeService pictures = new PictureValidateCodeService();

	@Test
	void pictureHasTheWidthAndCodeTheLengthAsked() throws Exception {
		Object[] picture = pictures.makePictureVerifyCode(150, 6);
		assertTrue(((String) picture[0]).matches("[A-Z0-9]{6}"), (String) picture[0]);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode((String) picture[1])));
		assertEquals(150, image.getWidth());
		assertEquals(150, picture[2]);
		assertEquals(6, picture[3]);

		Object[] standard = pictures.makePictureVerifyCode();
		assertEquals(4, ((String) standard[0]).length());
		assertEquals(100, ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode((String) standard[1]))).getWidth());
	}
}
