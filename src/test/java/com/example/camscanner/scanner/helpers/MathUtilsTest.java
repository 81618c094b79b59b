/*
 * Checks the OpenCV point helpers in MathUtils on the JVM, loading OpenCV's native library once
 * before any Mat is built.
 */
package com.example.camscanner.scanner.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

import java.util.Arrays;
import java.util.List;

public class MathUtilsTest {

    @BeforeClass
    public static void loadOpenCv() {
        nu.pattern.OpenCV.loadLocally();
    }

    @Test
    public void angleIsTheCosineAtP0() {
        // From p0 at the origin, (1,0) and (0,1) are perpendicular, so the cosine is 0; the second
        // case, with the first point equal to p0, must also give 0 within 1e-9.
        assertEquals(0, MathUtils.angle(new Point(1, 0), new Point(0, 1), new Point(0, 0)), 1e-9);
        assertEquals(0, MathUtils.angle(new Point(0, 0), new Point(0, 1), new Point(0, 0)), 1e-9);
    }

    @Test
    public void scaleRectangleScalesAboutTheOrigin() {
        MatOfPoint2f scaled = MathUtils.scaleRectangle(new MatOfPoint2f(new Point(100, 50), new Point(10, 0)), 2);
        // Each coordinate is doubled about the origin: (100,50) becomes (200,100) and (10,0)
        // becomes (20,0).
        assertEquals(Arrays.asList(new Point(200, 100), new Point(20, 0)), scaled.toList());
    }

    @Test
    public void conversionsKeepThePoints() {
        List<Point> points = Arrays.asList(new Point(3, 4), new Point(7, 1));
        // Whole-number coordinates come through the float-to-int and int-to-float conversions
        // unchanged.
        MatOfPoint ints = MathUtils.toMatOfPointInt(new MatOfPoint2f(points.toArray(new Point[0])));
        assertEquals(points, ints.toList());
        assertEquals(points, MathUtils.toMatOfPointFloat(ints).toList());
    }
}
