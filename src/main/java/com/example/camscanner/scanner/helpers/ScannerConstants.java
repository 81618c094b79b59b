package com.example.camscanner.scanner.helpers;

import android.graphics.Bitmap;

/** Shared settings and state used by the scanner. */
public class ScannerConstants {
  /**
   * Process-wide static shared by every user of this class; it starts null, so readers must handle
   * a missing bitmap.
   */
  public static Bitmap selectedImageBitmap = null;

  /**
   * The color of the progress handler.
   *
   * <p>By default it is the white color.
   */
  public static String progressColor = "#ffffff";

  /** Error message to display when there are no images selected. */
  public static String imageError = "No image selected, please try again.";

  /** Error message to display when the crop is invalid. */
  public static String cropError = "You have not selected a valid field. Please correct until the lines turn blue.";
}
