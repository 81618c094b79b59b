/*
 * Lists the cropper's failure kinds; CROP_ERROR is the only value.
 */
package com.example.camscanner.scanner.base;

public enum CropperErrorType {
    CROP_ERROR
}
