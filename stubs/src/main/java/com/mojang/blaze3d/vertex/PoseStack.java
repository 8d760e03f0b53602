// Stand-in for Minecraft's PoseStack: 2D scale and translation only
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();
    private double[] pose = {1, 1, 0, 0};

    public void m_85836_() { stack.push(pose.clone()); }

    public void m_85849_() { pose = stack.pop(); }

    /**
     * Both this and translate ignore z here, unlike Minecraft's PoseStack, which applies it.
     */
    public void m_85841_(float x, float y, float z) {
        pose[0] *= x;
        pose[1] *= y;
    }

    public void translate(double x, double y, double z) {
        pose[2] += x * pose[0];
        pose[3] += y * pose[1];
    }

    public double x(double x) { return pose[2] + x * pose[0]; }

    public double y(double y) { return pose[3] + y * pose[1]; }

    public double scale() { return pose[1]; }
}
