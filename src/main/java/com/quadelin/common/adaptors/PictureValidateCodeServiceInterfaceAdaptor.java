/*
 * Gives both picture verify-code methods stub bodies that return null instead of the documented
 * code-and-image array, for subclasses to override.
 */
package com.quadelin.common.adaptors;

import com.quadelin.common.interfaces.PictureValidateCodeServiceInterface;

public abstract class PictureValidateCodeServiceInterfaceAdaptor implements PictureValidateCodeServiceInterface{

	@Override
	public Object[] makePictureVerifyCode() {
		return null;
	}

	@Override
	public Object[] makePictureVerifyCode(int width, int length) {
		return null;
	}
}
