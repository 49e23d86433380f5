/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A 2D transform: scale, then offset. */
public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] pose = {1.0F, 1.0F, 0.0F, 0.0F};

    public void m_85836_() {
        stack.push(pose.clone());
    }

    public void m_85849_() {
        pose = stack.pop();
    }

    public void m_85841_(float x, float y, float z) {
        pose[0] *= x;
        pose[1] *= y;
    }

    public void m_252880_(float x, float y, float z) {
        pose[2] += pose[0] * x;
        pose[3] += pose[1] * y;
    }

    /** Where (x, y) lands on screen. */
    public float[] apply(float x, float y) {
        return new float[] {pose[0] * x + pose[2], pose[1] * y + pose[3]};
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }
}
