/*
 * Static OpenCV helpers for detecting quadrilaterals. They convert contour point matrices between
 * integer and float forms, compute corner angles and scale rectangles. Each method builds and
 * returns a new matrix.
 */
package com.example.camscanner.scanner.helpers;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

public class MathUtils {

    public static MatOfPoint toMatOfPointInt(MatOfPoint2f matOfPoint2f) {
        MatOfPoint matOfPoint = new MatOfPoint();
        // Converting to 32-bit integers rounds each coordinate to a whole pixel.
        matOfPoint2f.convertTo(matOfPoint, CvType.CV_32S);
        return matOfPoint;
    }

    public static MatOfPoint2f toMatOfPointFloat(MatOfPoint matOfPoint) {
        MatOfPoint2f matOfPoint2f = new MatOfPoint2f();
        matOfPoint.convertTo(matOfPoint2f, CvType.CV_32FC2);
        return matOfPoint2f;
    }

    public static double angle(Point p1, Point p2, Point p0) {
        double dx1 = p1.x - p0.x;
        double dy1 = p1.y - p0.y;
        double dx2 = p2.x - p0.x;
        double dy2 = p2.y - p0.y;
        // Returns the cosine of the angle at p0 between the rays to p1 and p2; the 1e-10 term
        // avoids dividing by zero when a point equals p0. For example, p0=(0,0), p1=(1,0),
        // p2=(0,1) gives 0, a right angle.
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10);
    }

    public static MatOfPoint2f scaleRectangle(MatOfPoint2f rectangle, double scale) {
        List<Point> points = rectangle.toList();
        List<Point> scaledRectanglePoints = new ArrayList<>();
        for (Point point : points) {
            // Scaling is about the origin, not the shape's center: (10,20) with scale 0.5 becomes
            // (5,10).
            scaledRectanglePoints.add(new Point(point.x * scale, point.y * scale));
        }
        MatOfPoint2f scaledRectangle = new MatOfPoint2f();
        scaledRectangle.fromList(scaledRectanglePoints);
        return scaledRectangle;
    }
}
