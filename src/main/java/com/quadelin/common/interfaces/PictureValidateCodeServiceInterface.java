package com.quadelin.common.interfaces;

/**
 * Results come back as Object, so callers cast by index: [0] the code, [1] the Base64 picture.
 */
public interface PictureValidateCodeServiceInterface {
    /**
     * Get Verify code picture
     * @return Object Array [0] Verify code; [1] Verify code Base64 format picture
     */
    public Object[] makePictureVerifyCode();

    /**
     * Get Verify code picture, Specified width, With length
     * @param width  Needed width
     * @param length Verify Code Length
     * @return Object Array [0] Verify code; [1] Verify code Base64 format picture; [2] Width; [3] Length;
     */
    public Object[] makePictureVerifyCode(int width, int length);
}
