/*
 * Picks and sets up the computer player's next pool shot. preview reads the target ball from
 * MySurfaceView.currentball and re-places balls[0] when it is deleted. It then either aims a
 * randomised shot at balls[1] when isdepa is set, or tries the shot planners in a fixed order:
 * near a hole, a straight cut, a cut through a second ball, the target off an edge, the white ball
 * off an edge, and finally shootAny. Each planner works out aim points with MyMath geometry and
 * drops any path that checkCollision finds blocked. The chosen point goes to prepareShoot, which
 * writes ball0.xt/yt, picks a random speed and calls previewShoot. The caller must fill ball0,
 * balls, edges and holes first; the code indexes balls up to 9 and edges up to 5.
 */
package ralvoria;

import android.util.Log;

import dalsaria.Ball;
import dalsaria.BallWhite;
import dalsaria.Edge;
import dalsaria.Hole;
import dalsaria.vituralbuttons.SpeedBar;

import java.util.ArrayList;
import java.util.Random;

import jit.vn.pool9.MySurfaceView;

import utility.math.MyMath;

/**
 * Reads the public table arrays in place; nothing here replaces, resizes or copies them.
 */
public class VituralPlayer {
    public BallWhite ball0;
    public Edge[] edges;
    public Ball[] balls;
    public Hole[] holes;
    /**
     * When true, the next preview takes the one randomised shot at balls[1] instead of the
     * planners and clears the flag, so each setting yields one such shot.
     */
    public boolean isdepa = false;
    /**
     * Shared source for the break offset, the respawn spot of balls[0] and every shot speed.
     */
    private Random rd = new Random();
    /**
     * Target ball for this turn, refreshed from MySurfaceView.currentball at the start of each
     * preview; the planners and two checkCollision overloads dereference it, so they run only
     * after preview has found it non-null.
     */
    private Ball currentball;
    /**
     * Last speed from getSpeed, between half of SpeedBar.MaxSpeed and just under it.
     */
    public float speed;
    /**
     * Bounds of ±90° in radians; a direction that differs from the reference direction by this
     * much or more is treated as not playable.
     */
    private final double MinAngle = Math.toRadians(-90);
    private final double MaxAngle = Math.toRadians(90);


    public void preview(){
        // With no target ball set, control passes to player 1 and no shot is planned.
        currentball = MySurfaceView.currentball;
        if (currentball != null) {
            // A deleted white ball is re-placed before any aim is computed, since every planner
            // starts from the white ball's position.
            if (balls[0].isDelete)
                putBall0();
            if (isdepa) {
               isdepa = false;
                speed = getSpeed();
                // The offset rd.nextFloat()*2r - r lies in [-r, r): with radius 10 and a draw of
                // 0.25 it is -5, so the aim is 5 units left of balls[1]. This branch writes xt/yt
                // directly rather than going through prepareShoot.
                ball0.xt = balls[1].x + rd.nextFloat() * (ball0.radius + ball0.radius) - ball0.radius;
                ball0.yt = balls[1].y;
            } else {
                // The first planner that returns true ends the chain, so an earlier kind of shot
                // wins even when a later one would also work.
                if (shootNearHole())
                    Log.v("vtPlayer shoot", "###############NearHole");
                else if (shootOblique())
                    Log.v("vtPlayer shoot", "###############Oblique");
                else if (shootOblique3Ball())
                    Log.v("vtPlayer shoot", "###############Oblique3Ball");
                else if (shootReflection1())
                    Log.v("vtPlayer shoot", "###############Reflection1");
                else if (shootReflection2())
                    Log.v("vtPlayer shoot", "###############Reflection2");
                else {
                    // The second preview point is zeroed before the fallback; shootAny zeroes it
                    // again itself.
                    ball0.xtt = ball0.ytt = 0;

                       shootAny();

                }

            }
        }
        else
            MySurfaceView.currentplayer=1;
    }
    /**
     * Re-places balls[0] at a random spot, then shifts it along y until it no longer overlaps
     * balls[1] to balls[9].
     */
    private void putBall0(){
        balls[0].isDelete = balls[0].isInHole = false;
        balls[0].legally = true;
        // x falls in [LEFT+1, LEFT+1+188.6753) and y in (BOTTOM+1-410.99918, BOTTOM+1].
        balls[0].x = MySurfaceView.LEFT + rd.nextFloat() * 188.6753F + 1;
        balls[0].y = MySurfaceView.BOTTOM + rd.nextFloat() * -410.99918F + 1;

        boolean Colli;
        do {
            Colli = false;
            // Overlap means centers no more than two white-ball radii apart; each of balls[1..9]
            // is tested whether or not it is in a hole or deleted.
            for (int i = 1; i < 10; i++) {
                double ds = Math.sqrt((balls[0].x - balls[i].x) * (balls[0].x - balls[i].x) + (balls[0].y - balls[i].y) * (balls[0].y - balls[i].y));
                if (ds <= ball0.radius + ball0.radius) {
                    Colli = true;
                }
            }
            if (Colli){
                // Each blocked pass moves y by one radius toward BOTTOM, wraps to TOP+1 once past
                // it, and retests every ball; the loop ends only on a pass with no overlap.
                balls[0].y += balls[0].radius;
                if (balls[0].y > MySurfaceView.BOTTOM) balls[0].y = MySurfaceView.TOP + 1;
            }
        } while (Colli);
    }
    public void ready(){
        // Only writes the status flag; nothing in this class reads it back.
        MySurfaceView.Status = 1;
    }
    /**
     * Reports whether any ball's center passes closer than two white-ball radii to the segment
     * (xL,yL)-(xt,yt). shootCase 0 ignores the white ball (number 0) and currentball, and 1
     * ignores only the white ball. Any other value ignores every ball, so the result is false.
     * Balls in a hole are skipped in both cases.
     */
    public boolean checkCollision(float xL, float yL, float xt, float yt, int shootCase) {
        for (Ball bal : balls) {
            if (((shootCase == 0 && bal.number != 0 && bal.number != currentball.number) || (shootCase == 1 && bal.number != 0)) && !bal.isInHole) {
                // L is the distance from the ball's center to the point MyMath returns for it and
                // the line. The hit counts only if that point lies in the box spanned by the two
                // ends: each axis product is zero or negative between them, e.g. ends at x 0 and
                // 10 give 4*(-6)=-24 for x 4 but 12*2=24 for x 12.
                float[] xyC = MyMath.ToaDoDiemChieuTrenDuongThang(bal.x, bal.y, xL, yL, xt, yt);
                float L = (float) Math.sqrt((xyC[0] - bal.x) * (xyC[0] - bal.x) + (xyC[1] - bal.y) * (xyC[1] - bal.y));
                if (L < ball0.radius + ball0.radius && (xyC[0] - xL) * (xyC[0] - xt) <= 0 && (xyC[1] - yL) * (xyC[1] - yt) <= 0) {
                    return  true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as the shootCase 0 version, but it also ignores the given ball.
     */
    public boolean checkCollision(float xL, float yL, float xt, float yt, Ball ball) {
        for (Ball bal : balls) {
            if (bal.number != 0 && bal.number != currentball.number && bal.number != ball.number && !bal.isInHole) {
                float[] xyC = MyMath.ToaDoDiemChieuTrenDuongThang(bal.x, bal.y, xL, yL, xt, yt);
                float L = (float) Math.sqrt((xyC[0] - bal.x) * (xyC[0] - bal.x) + (xyC[1] - bal.y) * (xyC[1] - bal.y));
                if (L < ball0.radius + ball0.radius && (xyC[0] - xL) * (xyC[0] - xt) <= 0 && (xyC[1] - yL) * (xyC[1] - yt) <= 0) {
                    return  true;
                }
            }
        }
        return false;
    }

    /**
     * Same segment test with a different skip rule: balls with isDelete set are skipped (isInHole
     * is not checked), as is any ball whose number is in cancelnums; an empty array tests every
     * remaining ball, the white one included.
     */
    public boolean checkCollision(float xL, float yL, float xt, float yt, int[] cancelnums) {
        for (Ball bal : balls) {
            if (!bal.isDelete) {
                boolean cancel = false;
                for (int num : cancelnums) {
                    if (bal.number == num) {
                        cancel = true;
                        break;
                    }
                }
                if (!cancel) {
                    float[] xyC = MyMath.ToaDoDiemChieuTrenDuongThang(bal.x, bal.y, xL, yL, xt, yt);
                    float L = (float) Math.sqrt((xyC[0] - bal.x) * (xyC[0] - bal.x) + (xyC[1] - bal.y) * (xyC[1] - bal.y));
                    if (L < ball0.radius + ball0.radius && (xyC[0] - xL) * (xyC[0] - xt) <= 0 && (xyC[1] - yL) * (xyC[1] - yt) <= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles a target ball that lies within the hole radius plus two white-ball radii of a hole's
     * center. It tries a straight shot first, then a shot off one of that hole's edges, and
     * returns on the first clear plan.
     */
    private boolean shootNearHole() {
        for (int i = 0; i < holes.length; i++) {
            double ds = Math.sqrt((currentball.x - holes[i].x) * (currentball.x - holes[i].x) + (currentball.y - holes[i].y) * (currentball.y - holes[i].y));
            //TH bóng màu đang ở gần hố
            if (ds <= holes[i].radius + ball0.radius + ball0.radius) {
                // The result is used only when it holds four values: [2],[3] serve as the white
                // ball's direct aim point and [0],[1] as the point carried over edges below.
                float[] xyC = MyMath.giaoDgThgDgTron(holes[i].x, holes[i].y, currentball.x, currentball.y, currentball.x, currentball.y, ball0.radius + ball0.radius);
                // Any other length returns false from the whole method, so the remaining holes are
                // not tried.
                if (xyC.length != 4)
                    return false;
                //TH có thể đánh thẳng vào hố
                if (!checkCollision(ball0.x, ball0.y, xyC[2], xyC[3], new int[]{0, currentball.number})) {
                    //Đường bắn không bị bóng khác cản
                    prepareShoot(xyC[2], xyC[3]);
                    return true;
                }
                //TH cần đánh bằng giải pháp phản xạ
                else {
                    // Edges tried per hole: 0 uses {0,1,2}, 1 {2,3,4}, 2 {0,1}, 3 {3,4}, 4 {0,1,5}
                    // and 5 {3,4,5}, because unfilled slots of new int[n] stay 0. Any other hole
                    // index leaves the list empty, so only the direct shot is possible there.
                    int[] edgesNum = new int[0];
                    switch (i) {
                        case 0:
                            edgesNum = new int[3];
                            edgesNum[1] = 1;
                            edgesNum[2] = 2;
                            break;
                        case 1:
                            edgesNum = new int[3];
                            edgesNum[0] = 2;
                            edgesNum[1] = 3;
                            edgesNum[2] = 4;
                            break;
                        case 2:
                            edgesNum = new int[2];
                            edgesNum[1] = 1;
                            break;
                        case 3:
                            edgesNum = new int[2];
                            edgesNum[0] = 3;
                            edgesNum[1] = 4;
                            break;
                        case 4:
                            edgesNum = new int[3];
                            edgesNum[1] = 1;
                            edgesNum[2] = 5;
                            break;
                        case 5:
                            edgesNum = new int[3];
                            edgesNum[0] = 3;
                            edgesNum[1] = 4;
                            edgesNum[2] = 5;
                            break;
                        default:
                            break;
                    }

                    for (int m : edgesNum) {
                        // For edge m, xyS is the image of xyC[0],[1] over the edge, and xyCrEdge
                        // is where the edge meets the line from xyS to the white ball; a null
                        // crossing skips the edge.
                        float[] xyS = MyMath.pointSymmetryByLine(xyC[0], xyC[1], edges[m].x1, edges[m].y1, edges[m].x2, edges[m].y2);//Lấy điểm đối xứng vị trí đích qua cạnh
                        Float[] xyCrEdge = MyMath.LineCrossLine(edges[m].x1, edges[m].y1, edges[m].x2, edges[m].y2, xyS[0], xyS[1], ball0.x, ball0.y, false);//Đường đối xứng và cạnh
                        // Both legs must be clear: crossing to xyC[0],[1] ignoring only
                        // currentball, and white ball to xyS ignoring only the white ball. Then
                        // the white ball is aimed at xyS.
                        if (xyCrEdge != null) {
                            //Không bị cản cả 2 vị trí
                            if (!checkCollision(xyCrEdge[0], xyCrEdge[1], xyC[0], xyC[1], new int[]{currentball.number}) && !checkCollision(ball0.x, ball0.y, xyS[0], xyS[1], new int[]{0})) {
                                prepareShoot(xyS[0], xyS[1]);
                                return true;
                            }
                        }
                    }
                    //Không bị cản ở một trong 2 vị trí/giao điểm của cạnh và đường đối xứng không trên đoạn
                }
            }
        }
        return false;
    }

    /**
     * Among holes whose direction from currentball is within ±90° of the white-to-target
     * direction, picks the one with the smallest angle whose aim point has a clear line from the
     * white ball.
     */
    private boolean shootOblique(){
        Log.v("vtPlayer shoot", "---------Oblique");
        boolean value = false;
        // angMin starts at π, so the first playable hole is always taken; later ones replace it
        // only with a strictly smaller angle.
        double angMin = Math.PI;
        float dx = currentball.x - balls[0].x;
        float dy = currentball.y - balls[0].y;
        double angle =Math.atan2(dy, dx);
        for (int i = 0; i < holes.length; i++)
        {
            Log.v("Oblique", "~hole:" + i);
            dx = holes[i].xdie - currentball.x;
            dy = holes[i].ydie - currentball.y;
            double angleh =Math.atan2(dy, dx);
            // IEEEremainder wraps the difference into [-π, π]: directions of -170° and 170° differ
            // by -340°, which becomes 20°, inside the limit.
            double ang = Math.IEEEremainder(angleh - angle, 2 * Math.PI);
            if (ang >= MaxAngle || ang <= MinAngle)
                continue;
            // The aim point is [2],[3] of the result; without four values the hole is skipped.
            float[] xyCross = MyMath.giaoDgThgDgTron(holes[i].xdie, holes[i].ydie,  currentball.x,   currentball.y,  currentball.x,  currentball.y,  ball0.radius + ball0.radius);
            if (xyCross.length == 4) {
                //TH BĐ màu trắng bị che bởi bóng khác
                if (checkCollision(xyCross[2], xyCross[3], ball0.x, ball0.y, new int[]{0, ball0.number})) {
                    continue;
                }
                else {
                    // prepareShoot runs on every improvement, so ball0.xt/yt, speed and the
                    // preview end up matching the last, smallest-angle hole.
                    if (Math.abs(ang) < angMin) {
                        angMin = Math.abs(ang);
                        prepareShoot(xyCross[2], xyCross[3]);
                        value= true;
                    }
                    continue;
                }
            }
        }
        return value;
    }

    /**
     * Tries to send currentball off one of the hole's listed edges into the hole, aiming it at the
     * hole's image over that edge. It returns on the first edge whose every check passes.
     */
    private boolean shootReflection1() {
        Log.v("vtPlayer shoot", "---------Reflection1");
        for (int i = 0; i < holes.length; i++) {
            // Same hole-to-edge lists as shootNearHole, with literals for holes 1, 3 and 5.
            int[] edgesNum = new int[0];
            switch (i) {
                case 0:
                    edgesNum = new int[3];
                    edgesNum[1] = 1;
                    edgesNum[2] = 2;
                    break;
                case 1:
                    edgesNum = new int[]{2, 3, 4};
                    break;
                case 2:
                    edgesNum = new int[2];
                    edgesNum[1] = 1;
                    break;
                case 3:
                    edgesNum = new int[]{3, 4};
                    break;
                case 4:
                    edgesNum = new int[3];
                    edgesNum[1] = 1;
                    edgesNum[2] = 5;
                    break;
                case 5:
                    edgesNum = new int[]{3, 4, 5};
                    break;
            }
            for (int pocketSide : edgesNum)
            {
                // xyS holds two points of the line LineSquareByBoint builds from currentball and
                // the edge; the white-to-hole line must cross it.
                float[] xyS = MyMath.LineSquareByBoint(currentball.x, currentball.y, edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2);//Lấy đường thẳng đối xứng của đường bắn qua cạnh
                    //Tìm đích
                    Float[] xyC = MyMath.LineCrossLine(ball0.x, ball0.y, holes[i].x, holes[i].y, xyS[0], xyS[1], xyS[2], xyS[3], true);
                    if (xyC != null)
                    {
                        // The crossing must lie inside the box between the white ball and the hole
                        // center.
                        if ((xyC[0] - ball0.x) * (xyC[0] - holes[i].x) <= 0 && (xyC[1] - ball0.y) * (xyC[1] - holes[i].y) <= 0)
                        {
                            //Xét cạnh
                            xyC = MyMath.LineCrossLine(edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2, ball0.x, ball0.y, currentball.x, currentball.y, true);
                            if (xyC != null)
                            {
                                // currentball must sit between the white ball and the point where
                                // the white-to-target line meets the edge, so the edge lies beyond
                                // the target.
                                if ((currentball.x - xyC[0]) * (currentball.x - ball0.x) <= 0 && (currentball.y - xyC[1]) * (currentball.y - ball0.y) <= 0)
                                {
                                    // xyS1 is the image of the hole's xdie,ydie over the edge; the
                                    // line from currentball to it must meet the edge, or the edge
                                    // is skipped.
                                    float[] xyS1 = MyMath.pointSymmetryByLine(holes[i].xdie, holes[i].ydie, edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2);//Lấy điểm đối xứng của hố qua cạnh
                                    if(MyMath.LineCrossLine(edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2, currentball.x, currentball.y, xyS1[0],  xyS1[1], false) == null)
                                        continue;
                                    // The white ball's aim point is [2],[3] of the intersection
                                    // toward xyS1, and a four-value result is required.
                                    float[] xyCHC = MyMath.giaoDgThgDgTron(xyS1[0],xyS1[1],currentball.x,currentball.y, currentball.x, currentball.y, ball0.radius + ball0.radius); //Giao đối xứng và bi color
                                    if (xyCHC.length != 4)
                                        continue;
                                    //Tìm đích
                                    if (!checkCollision(xyCHC[2], xyCHC[3], ball0.x, ball0.y, new int[]{0, currentball.number}))
                                    {
                                        // The edge crossing is worked out again with the last flag
                                        // true. The leg from it to the hole is checked with
                                        // shootCase 0, which also skips balls in holes.
                                        xyC = MyMath.LineCrossLine(edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2, currentball.x, currentball.y, xyS1[0],  xyS1[1], true);
                                        if(xyC == null) continue;
                                        if (!checkCollision(xyC[0], xyC[1], holes[i].xdie, holes[i].ydie,0))
                                        {
                                            prepareShoot(xyCHC[2], xyCHC[3]);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
        return false;
    }

    /**
     * Plans a white ball that comes off an edge onto the straight-pot aim point for currentball.
     * That aim point is stored in ball0.xtt/ytt as a second preview point.
     */
    private boolean shootReflection2(){
        for (int i = 0; i < holes.length; i++) {
            int[] edgesNum = new int[0];
            switch (i) {
                case 0:
                    edgesNum = new int[3];
                    edgesNum[1] = 1;
                    edgesNum[2] = 2;
                    break;
                case 1:
                    edgesNum = new int[3];
                    edgesNum[0] = 2;
                    edgesNum[1] = 3;
                    edgesNum[2] = 4;
                    break;
                case 2:
                    edgesNum = new int[2];
                    edgesNum[1] = 1;
                    break;
                case 3:
                    edgesNum = new int[2];
                    edgesNum[0] = 3;
                    edgesNum[1] = 4;
                    break;
                case 4:
                    edgesNum = new int[3];
                    edgesNum[1] = 1;
                    edgesNum[2] = 5;
                    break;
                case 5:
                    edgesNum = new int[3];
                    edgesNum[0] = 3;
                    edgesNum[1] = 4;
                    edgesNum[2] = 5;
                    break;
            }
            Log.v("Reflection2", "@hole:" + i);
            for (int pocketSide : edgesNum) {
                Log.v("Reflection2", "--edge:" + pocketSide);
                //Đường bắn đối xứng
                float[] xyS = MyMath.LineSquareByBoint(currentball.x, currentball.y, edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2);
                //Tìm giao đường bắn đối xứng với trắng-hố
                Float[] xyC = MyMath.LineCrossLine(ball0.x, ball0.y, holes[i].x, holes[i].y, xyS[0], xyS[1], xyS[2], xyS[3], true);
                // Only a non-null crossing of the built line and the white-to-hole line is
                // required; its value is not used afterward.
                if (xyC != null) {
                    //tìm đích phù hợp cho bóng màu
                    float[] xyC1 = MyMath.giaoDgThgDgTron(holes[i].xdie, holes[i].ydie, currentball.x, currentball.y, currentball.x, currentball.y, ball0.radius + ball0.radius);
                    //Nếu bóng phù hợp
                    if (xyC1.length == 4) {
                        //dời từ đích của bóng màu lên đường mép
                        //tìm đối xứng của điểm [2,3] qua cạnh
                        float[] xyS1 = MyMath.pointSymmetryByLine(xyC1[2], xyC1[3], edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2);
                        // xyS1 is the image of the straight-pot point over the edge, and xyCHC is
                        // where the white ball's line to xyS1 meets the edge; without that
                        // crossing the edge is skipped.
                        Float[] xyCHC = MyMath.LineCrossLine(edges[pocketSide].x1, edges[pocketSide].y1, edges[pocketSide].x2, edges[pocketSide].y2, ball0.x, ball0.y, xyS1[0], xyS1[1], false);
                        if (xyCHC != null) {
                            //kiểm tra cản
                            if (!checkCollision(xyS1[0], xyS1[1], ball0.x, ball0.y, 1)) {
                                if (!checkCollision(xyCHC[0], xyCHC[1], xyC1[2], xyC1[3], 0)) {
                                    //check góc
                                    float dxh = holes[i].xdie - currentball.x;
                                    float dyh = holes[i].ydie - currentball.y;
                                    double angleh = Math.atan2(dyh, dxh);
                                    float dx = currentball.x - xyS1[0];
                                    float dy = currentball.y - xyS1[1];
                                    // angleh - angle equals the wrapped difference between the
                                    // target-to-hole direction and the direction from xyS1 to
                                    // currentball. For 30° and -80° it is 110°, so the edge is
                                    // skipped.
                                    double angle = angleh - Math.IEEEremainder(angleh - Math.atan2(dy, dx), 2 * Math.PI);
                                    if (angleh - angle >= Math.PI / 2 || angleh - angle <= -Math.PI / 2)
                                        continue;
                                    //save điểm second preview
                                    ball0.xtt = xyC1[2];
                                    ball0.ytt = xyC1[3];
                                    // The white ball is aimed at the image xyS1 rather than at the
                                    // edge crossing.
                                    prepareShoot(xyS1[0], xyS1[1]);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Plans a combination in which currentball is driven into another ball, bal, which then heads
     * for a hole. Holes and candidate balls are first kept only if their direction from
     * currentball is within ±90° of the white-to-target direction, and then each pair is tested.
     */
    private boolean shootOblique3Ball(){
        Log.v("vtPlayer shoot", "---------Oblique3Ball");
        // value is never set to true, so the method returns false unless some pair passes and
        // returns early.
        boolean value = false;
        float dx = currentball.x - balls[0].x;
        float dy = currentball.y - balls[0].y;
        double angBall0Curr =Math.atan2(dy, dx);
        //Tìm các hố có thể gậy
        ArrayList<Hole> holesActive = new ArrayList<Hole>();
        for (Hole hol : holes) {
            dx = hol.xdie - currentball.x;
            dy = hol.ydie - currentball.y;
            // Adding the wrapped difference back onto angBall0Curr makes angCurrHole -
            // angBall0Curr a signed angle in [-π, π], compared with the open ±90° range.
            double angCurrHole = angBall0Curr + Math.IEEEremainder(Math.atan2(dy, dx) - angBall0Curr, 2 * Math.PI);
            if (angCurrHole - angBall0Curr < MaxAngle && angCurrHole - angBall0Curr > MinAngle) {
                holesActive.add(hol);
            }
        }
        //Tìm các ball có thể gậy
        ArrayList<Ball> ballsActive = new ArrayList<Ball>();
        for (Ball bal : balls) {
            // Candidates exclude the white ball, currentball and deleted balls.
            if (bal.number != 0 && bal.number != currentball.number && !bal.isDelete){
                dx = bal.x - currentball.x;
                dy = bal.y - currentball.y;
                double  angCurrBall = angBall0Curr + Math.IEEEremainder(Math.atan2(dy, dx) - angBall0Curr, 2 * Math.PI);
                if (angCurrBall - angBall0Curr < MaxAngle && angCurrBall - angBall0Curr > MinAngle) {
                    ballsActive.add(bal);
                }
            }

        }
        for (Hole hol : holesActive)
        {
            for (Ball bal : ballsActive)
            {
                dx = bal.x - currentball.x;
                dy = bal.y - currentball.y;
                double  angCurrBall =Math.atan2(dy, dx);
                dx = hol.xdie - bal.x;
                dy = hol.ydie - bal.y;
                double angBallHole = angCurrBall + Math.IEEEremainder(Math.atan2(dy, dx) - angCurrBall, 2 * Math.PI);

                // The bal-to-hole direction must also be within ±90° of the target-to-bal
                // direction.
                if (angBallHole - angCurrBall < MaxAngle && angBallHole - angCurrBall > MinAngle)
                {
                    float[] xyC = MyMath.giaoDgThgDgTron(hol.xdie, hol.ydie, bal.x, bal.y, bal.x, bal.y, ball0.radius + ball0.radius);
                    if (xyC.length == 4)
                    {
                        // xyC[2],[3] is the point next to bal on its line to the hole, and
                        // xyCForHole[2],[3] is the point next to currentball on its line to
                        // xyC[2],[3]; the white ball aims at the latter.
                        float[] xyCForHole = MyMath.giaoDgThgDgTron(xyC[2], xyC[3], currentball.x, currentball.y, currentball.x, currentball.y, ball0.radius + ball0.radius);
                        if (xyCForHole.length == 4)
                        {
                            // All three legs must be clear: white ball to its aim, currentball to
                            // xyC, and bal to the hole, each ignoring the balls at its own ends.
                            if (!checkCollision(ball0.x, ball0.y, xyCForHole[2], xyCForHole[3], new int[]{currentball.number, 0}))
                            {
                                if (!checkCollision(currentball.x, currentball.y, xyC[2], xyC[3], new int[]{currentball.number, bal.number}))
                                {
                                    if (!checkCollision(bal.x, bal.y, hol.xdie, hol.ydie, new int[]{bal.number}))
                                    {
                                        prepareShoot(xyCForHole[2], xyCForHole[3]);
                                        return true;
                                    }                                }
                            }
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Fallback that always returns true. It scans aim points across currentball for an unblocked
     * line; if none is found it tries one shot off each edge, and otherwise it keeps the last
     * scanned point.
     */
    private boolean shootAny(){
        ball0.xtt = ball0.ytt = 0;
        // The scan starts one radius up-left of the target center, with an offset of -r/√2 on each
        // axis.
        float xt = (currentball.x - ball0.radius / (float) Math.sqrt(2));
        float yt =  (currentball.y - ball0.radius / (float) Math.sqrt(2));
        double ds;
        boolean isColli;
        do {
            // With radius 10 the offset starts near -7.07. One step gives -6.07 at distance 8.59,
            // and once it passes +7.07 the distance exceeds 10, so at most 15 points are tested.
            xt ++; yt ++;
            ds = Math.sqrt((xt - currentball.x) * (xt - currentball.x) + (yt - currentball.y) * (yt - currentball.y));
            isColli = checkCollision(ball0.x, ball0.y, xt,  yt, new int[]{0, currentball.number});
        }
        while (isColli && ds <= ball0.radius);

        // isColli still true means the scan ran out of range with every tested point blocked.
        if (isColli) {
            int[] edgesNum = new int[]{0,1,2,3,4,5};
            for (int m : edgesNum) {
                Edge edg = edges[m];
                // For each edge 0 to 5, xyS is currentball's image over the edge and xyC is where
                // the white ball's line to xyS meets the edge. The first edge with both legs clear
                // replaces the aim.
                float[] xyS = MyMath.pointSymmetryByLine(currentball.x, currentball.y, edg.x1, edg.y1, edg.x2, edg.y2);//Lấy điểm đối xứng vị trí đích qua cạnh
                Float[] xyC = MyMath.LineCrossLine(ball0.x, ball0.y, xyS[0], xyS[1], edg.x1, edg.y1, edg.x2, edg.y2, false);//Đường đối xứng và cạnh
                if (xyC != null) {
                    if (!checkCollision(ball0.x, ball0.y, xyC[0],  xyC[1], new int[]{0}) && !checkCollision(currentball.x, currentball.y, xyS[0], xyS[1], new int[]{currentball.number})){
                        xt = xyS[0];
                        yt = xyS[1];
                        break;
                    }
                }
            }
        }
        // If no edge passes, the last blocked scan point is still used as the aim.
        prepareShoot(xt,yt);
        return true;
    }
    /**
     * Shared end step for every planner; the isdepa branch does not use it. It sets the aim point,
     * draws a new speed and has ball0 preview the shot.
     */
    private void prepareShoot(float xt, float yt) {
        ball0.xt = xt;
        ball0.yt= yt;
        speed = getSpeed();
        ball0.previewShoot();
    }

    private float getSpeed() {
        // The factor lies in [0.5, 1.0): a draw of 0.4 gives 0.7, so with a MaxSpeed of 40 the
        // speed is 28.
        return SpeedBar.MaxSpeed * (0.5f + rd.nextFloat() * 0.5f);
    }
}
