/*
 * Makes a random code from an alphabet without look-alike characters and draws it on a white image
 * crossed by six random lines, each character in its own random dark colour. The PNG is
 * Base64-encoded and returned in an Object array as {code, image, width, length}. The no-argument
 * form draws 100 wide with four characters and keeps only code and image.
 */
package com.quadelin.common.services;

import com.quadelin.common.adaptors.PictureValidateCodeServiceInterfaceAdaptor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Draws verify code pictures (PNG, Base64), height two fifths of the width.
 */
public class PictureValidateCodeService extends PictureValidateCodeServiceInterfaceAdaptor {

	/** Letters and digits, less those that look alike (I 1, O 0) */
	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	@Override
	public Object[] makePictureVerifyCode() {
		Object[] picture = makePictureVerifyCode(100, 4);
		return new Object[] {picture[0], picture[1]};
	}

	@Override
	public Object[] makePictureVerifyCode(int width, int length) {
		// Integer arithmetic: width 120 gives height 48, and width 100 gives 40.
		int height = width * 2 / 5;
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < length; i++) {
			code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		for (int i = 0; i < 6; i++) {
			g.setColor(randomColor());
			g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
		}
		// Each character gets an equal slot, and length must be at least 1 because it divides
		// here. For width 120 and length 5: step 24, font min(48, 24) * 4 / 5 = 19, characters at
		// x = 24i + 3 on baseline 36.
		int step = width / length;
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(height, step) * 4 / 5));
		for (int i = 0; i < length; i++) {
			g.setColor(randomColor());
			g.drawString(String.valueOf(code.charAt(i)), i * step + step / 8, height * 3 / 4);
		}
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", png);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new Object[] {code.toString(), Base64.getEncoder().encodeToString(png.toByteArray()), width, length};
	}

	private static Color randomColor() {
		// Channels below 160 keep lines and characters darker than the white ground.
		return new Color(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160));
	}
}
