package utility.math;

/**
 * Lines are kept as a*x + b*y + c = 0 with a = yb - ya, b = xa - xb, derived from two points A and
 * B.
 */
public class MyMath {

    /**
     * 
     * @param xp1,yp1
     *          điểm cần tìm tọa độ điểm chiếu
     * @param xa,ya
     *          tọa độ A của 2 điểm tạo ra 1 đường thẳng
     * @param xb,yb
     *          tọa độ B của 2 điểm tạo ra 1 đường thẳng
     * @return toa do diem chieu
     */
    public static float[] ToaDoDiemChieuTrenDuongThang(float xp1, float yp1, float xa, float ya, float xb, float yb) {
        // Example: A(0,0), B(2,2), P(2,0) gives a=2, b=-2, c=0 and projection (1,1). A and B must
        // differ.
        float xp2 = 0, yp2 = 0;
        float a = yb - ya;
        float b = xa - xb;
        float c = (xb - xa) * ya + (ya - yb) * xa;
        // Horizontal and vertical lines are solved directly, because the general branch divides by
        // a.
        if (a == 0) {
            yp2 = -c / b;
            xp2 = xp1;
        } else if (b == 0) {
            xp2 = -c / a;
            yp2 = yp1;
        } else {
            xp2 = (b * b * xp1 - a * b * yp1 - a * c) / (a * a + b * b);
            yp2 = (b / a) * xp2 - (b / a) * xp1 + yp1;
        }
        return new float[] { xp2, yp2 };
    }

    /**
     * Zero maps to 1, not 0, so the circle formula still yields two distinct points when dy is 0.
     */
    private static int sgn(float n) {
        if (n < 0)
            return -1;
        else
            return 1;
    }

    /**
     * 
     * @param xo,yo
     *          toa do tam vong troi
     * @param r
     *          ban kinh vong tron
     * @param xa,ya
     *          toa do diem A
     * @param xb,yb
     *          toa do diem B
     * @return toa do 2 giao diem, giao diem gan A truoc (rong neu khong cat)
     */
    public static float[] giaoDgThgDgTron(float xa, float ya, float xb, float yb, float xo, float yo, float r) {
        // chuyển tọa độ
        xa -= xo;
        // Shifting so the circle centre is the origin lets the centred-circle formula apply;
        // results are shifted back before returning.
        ya -= yo;
        xb -= xo;
        yb -= yo;
        float dx = xb - xa;
        float dy = yb - ya;
        double dr = Math.sqrt(dx * dx + dy * dy);
        float D = xa * yb - xb * ya;
        double deta = r * r * dr * dr - D * D;
        double x1, y1, x2, y2;
        // A tangent (deta == 0) or a miss returns an empty array. Example: unit circle at origin,
        // A(-2,0), B(2,0) gives {-1,0,1,0}.
        if (deta > 0) {
            double sqrtdelta = Math.sqrt(deta);
            x1 = (D * dy + sgn(dy) * dx * sqrtdelta) / (dr * dr);
            y1 = (-D * dx + Math.abs(dy) * sqrtdelta) / (dr * dr);
            x2 = (D * dy - sgn(dy) * dx * sqrtdelta) / (dr * dr);
            y2 = (-D * dx - Math.abs(dy) * sqrtdelta) / (dr * dr);
            // Both A and the points are still in shifted coordinates here, so the distances
            // compare consistently.
            if ((x1 - xa) * (x1 - xa) + (y1 - ya) * (y1 - ya) < (x2 - xa) * (x2 - xa) + (y2 - ya) * (y2 - ya)) {
                x1 += xo;
                y1 += yo;
                x2 += xo;
                y2 += yo;
                return new float[] { (float) x1, (float) y1, (float) x2, (float) y2 };
            } else {
                x1 += xo;
                y1 += yo;
                x2 += xo;
                y2 += yo;
                return new float[] { (float) x2, (float) y2, (float) x1, (float) y1 };
            }
        } else
            return new float[] {};
    }

    /**
     * a must be nonzero. With two roots, the one using +sqrt comes first; a double root returns
     * one element.
     */
    public static float[] giaiPT2(float a, float b, float c) {
        float delta = b * b - 4 * a * c;
        if (delta > 0) {
            float x1 = (float) ((-b + Math.sqrt(delta)) / (2 * a));
            float x2 = (float) ((-b - Math.sqrt(delta)) / (2 * a));
            return new float[] { x1, x2 };
        } else if (delta == 0) {
            float x = -b / (2 * a);
            return new float[] { x };
        } else
            return new float[] {};
    }

    /**
     * 
     * @return Tọa độ điểm cần tìm (xp or yp = null)
     */
    public static float[] diemThuocDgThg(float x1, float y1, float x2, float y2, Float xp, Float yp) {
        float a = y2 - y1;
        float b = x1 - x2;
        float c = (x2 - x1) * y1 + (y1 - y2) * x1;

        // Exactly one of xp and yp must be null. Solving for xp needs a != 0, solving for yp needs
        // b != 0.
        if (xp == null) {// tim xp
            xp = -b / a * yp - c / a;
        } else {
            yp = -a / b * xp - c / b;
        }
        return new float[] { xp, yp };
    }

    /**
     * 
     * @return Khoảng cách giữa 2 điểm
     */
    public static float getDis(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    public static float disPointToLine(float x, float y, float x1, float y1, float x2, float y2) {
        float[] XYL = MyMath.ToaDoDiemChieuTrenDuongThang(x, y, x1, y1, x2, y2);
        float xL = XYL[0];
        float yL = XYL[1];
        return (float) Math.sqrt((xL - x) * (xL - x) + (yL - y) * (yL - y));
    }

    /**
     * Reflection is P + 2*(projection - P). Example: P(2,0) across the line through (0,0),(2,2)
     * gives (0,2).
     */
    public static float[] pointSymmetryByLine(float x, float y, float x1, float y1, float x2, float y2) {
        float xSym = 0, ySym = 0;
        float[] XYL = MyMath.ToaDoDiemChieuTrenDuongThang(x, y, x1, y1, x2, y2);
        xSym = x + (XYL[0] - x) * 2;
        ySym = y + (XYL[1] - y) * 2;
        return new float[] { xSym, ySym };
    }

    /**
     * 
     * @param x
     *          điểm cần tìm đường song song
     * @param y
     *          điểm cần tìm đường song song
     * @param xa
     *          điểm 1 tạo phương trình đường thẳng
     * @param ya
     *          điểm 1 tạo phương trình đường thẳng
     * @param xb
     *          điểm 2 tạo phương trình đường thẳng
     * @param yb
     *          điểm 2 tạo phương trình đường thẳng
     * @return 2 điểm tạo phương trình đường thẳng song song
     */
    public static float[] LineparanllelByPoint(float x, float y, float xa, float ya, float xb, float yb) {
        float xaSS = 0, yaSS = 0, xbSS = 0, ybSS = 0;
        float a = yb - ya;
        float b = xa - xb;
        xaSS = x;
        yaSS = y;
        // (-b, a) equals B - A, so the second point is P moved along the direction of AB.
        xbSS = x - b;
        ybSS = y + a;
        return new float[] { xaSS, yaSS, xbSS, ybSS };
    }

    /**
     * 
     * @return toa do giao diem
     */
    public static Float[] LineCrossLine(float xa1, float ya1, float xb1, float yb1, float xa2, float ya2, float xb2, float yb2, boolean dglinear) {
        Float[] point = null;
        float a1 = yb1 - ya1;
        float b1 = xa1 - xb1;
        float c1 = (xb1 - xa1) * ya1 + (ya1 - yb1) * xa1;
        float a2 = yb2 - ya2;
        float b2 = xa2 - xb2;
        float c2 = (xb2 - xa2) * ya2 + (ya2 - yb2) * xa2;

        // A zero direction (A equals B) or a zero determinant (parallel lines) yields no point.
        if (a1 == b1 && b1 == 0) {// dtam
            point = null;
        } else if (a2 == b2 && b2 == 0) {// dtam
            point = null;
        } else if (a1 * b2 - a2 * b1 == 0) {// vuong allcase
            point = null;
        } else {
            // vuông 1 case 1 a==0//vuong 2 case 1 a==0
            float x0 = 0, y0 = 0;
            if (a1 * a2 * b1 * b2 == 0) {
                if (a1 == 0 && b1 != 0) {
                    y0 = -c1 / b1;
                    if (a2 == 0)// vuong
                        return null;
                    else
                        x0 = -(b2 * y0 + c2) / a2;
                } else if (b1 == 0) {
                    x0 = -c1 / a1;
                    if (b2 == 0)// vuong
                        return null;
                    else
                        y0 = -(a2 * x0 + c2) / b2;
                } else if (a2 == 0 && b2 != 0) {
                    y0 = -c2 / b2;
                    if (a1 == 0)// vuong
                        return null;
                    else
                        x0 = -(b1 * y0 + c1) / a1;
                } else if (b2 == 0) {
                    x0 = -c2 / a2;
                    if (b1 == 0)// vuong
                        return null;
                    else
                        y0 = -(a1 * x0 + c1) / b1;
                }
                point = new Float[] { x0, y0 };
            } else {
                float delta = a1 * b2 - a2 * b1;
                if (delta != 0) {
                    // Cramer's rule on a1*x + b1*y = -c1 and a2*x + b2*y = -c2.
                    x0 = (c2 * b1 - c1 * b2) / delta;
                    y0 = (c1 * a2 - c2 * a1) / delta;
                    point = new Float[] { x0, y0 };
                }
            }
            if (point != null) {// check truong hop gia giao 2 duong thang trong 1 pham vi xa1->xb1; ya1->yb1; xa2->xb2; ya2->yb2
                x0 = point[0];
                y0 = point[1];
                // When dglinear is false, the point must lie in both segments' x and y ranges,
                // inclusive; a horizontal second segment only has its x range tested.
                if (!dglinear && !((((x0 - xa1) * (x0 - xb1) <= 0 && (y0 - ya1) * (y0 - yb1) <= 0) && a2 == 0 && ((x0 - xa2) * (x0 - xb2) <= 0)) || // lay tren 1
                        // doan thang
                        (((x0 - xa1) * (x0 - xb1) <= 0 && (y0 - ya1) * (y0 - yb1) <= 0) && ((x0 - xa2) * (x0 - xb2) <= 0 && (y0 - ya2) * (y0 - yb2) <= 0))))
                    point = null;
            }
        }
        return point;
    }

    /**
     * 
     * @return toa do giao diem
     */
    public static Float[] giaoDiem2DgThg(float xa1, float ya1, float xb1, float yb1, float xa2, float ya2, float xb2, float yb2) {
        float a1 = yb1 - ya1;
        float b1 = xa1 - xb1;
        float c1 = (xb1 - xa1) * ya1 + (ya1 - yb1) * xa1;
        float a2 = yb2 - ya2;
        float b2 = xa2 - xb2;
        float c2 = (xb2 - xa2) * ya2 + (ya2 - yb2) * xa2;
        Float x0, y0;
        Float[] point = null;
        // Both conditions test a nonzero determinant. y0 negates numerator and denominator,
        // matching Cramer's rule.
        if (a1 * b2 != a2 * b1 || b1 * a2 != b2 * a1) {// : 2 đuong thẳng bất kì
            x0 = (c2 * b1 - c1 * b2) / (a1 * b2 - a2 * b1);
            y0 = (c2 * a1 - c1 * a2) / (b1 * a2 - b2 * a1);
            point = new Float[] { x0, y0 }; // (x0,y0)
        }
        return point;
    }

    /**
     * 
     * @return toa do giao diem(null :so toao do khong giao nhau)
     */
    public static Float[] giaoDiem2DoanThg(float xa1, float ya1, float xb1, float yb1, float xa2, float ya2, float xb2, float yb2) {
        Float[] point = giaoDiem2DgThg(xa1, ya1, xb1, yb1, xa2, ya2, xb2, yb2);
        if (point != null) { // check truong hop gia giao 2 duong thang trong 1 pham vi xa1->xb1; ya1->yb1; xa2->xb2; ya2->yb2
            float x0 = point[0];
            float y0 = point[1];
            // (v - p)*(v - q) <= 0 means v lies between p and q, so touching endpoints counts as
            // crossing.
            if (!((x0 - xa1) * (x0 - xb1) <= 0 && (y0 - ya1) * (y0 - yb1) <= 0 && (point[0] - xa2) * (point[0] - xb2) <= 0 && (point[1] - ya2) * (point[1] - yb2) <= 0)) {
                point = null;
            }
        }
        return point;
    }

    /**
     * 
     * @param x
     *          điểm cần tìm đường vuông góc
     * @param y
     *          điểm cần tìm đường vuông góc
     * @param xa
     *          điểm 1 tạo phương trình đường thẳng
     * @param ya
     *          điểm 1 tạo phương trình đường thẳng
     * @param xb
     *          điểm 2 tạo phương trình đường thẳng
     * @param yb
     *          điểm 2 tạo phương trình đường thẳng
     * @return 2 điểm tạo phương trình đường thẳng vuông góc
     */
    public static float[] LineSquareByBoint(float x, float y, float xa, float ya, float xb, float yb) {
        float xaSS = 0, yaSS = 0, xbSS = 0, ybSS = 0;
        float a = yb - ya;
        float b = xa - xb;
        // The perpendicular has slope b/a; its second point is where it meets x = 0. Example:
        // P(1,1), AB through (0,0),(2,2) gives (0,2). When x is 0 both points coincide.
        if (a != 0) {
            float A = b / a;
            float C = A * x - y;
            xaSS = x;
            yaSS = y;
            xbSS = 0;
            ybSS = -C;
            return new float[] { xaSS, yaSS, xbSS, ybSS };
        } else {
            // AB horizontal (or A equals B): the perpendicular is vertical, so the second point
            // lies 100 units above P.
            xaSS = x;
            yaSS = y;
            xbSS = x;
            ybSS = y + 100;
            return new float[] { xaSS, yaSS, xbSS, ybSS };
        }

    }
}
