/*
 * Holds one int count and two float pronunciation scores, accuracy and fluency. All three are
 * given to the constructor, and each can be read and replaced through its getter and setter.
 * Nothing here checks ranges or ties the three values together.
 */
package com.zalrevo.vrschool.ui.fragment.test;

public class TaiOralEvaluationParam {
    private int count;
    private float pronAccuracy;
    private float pronFluency;

    public TaiOralEvaluationParam(int count, float pronAccuracy, float pronFluency) {
        this.count = count;
        this.pronAccuracy = pronAccuracy;
        this.pronFluency = pronFluency;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getPronAccuracy() {
        return pronAccuracy;
    }

    public void setPronAccuracy(float pronAccuracy) {
        this.pronAccuracy = pronAccuracy;
    }

    public float getPronFluency() {
        return pronFluency;
    }

    public void setPronFluency(float pronFluency) {
        this.pronFluency = pronFluency;
    }
}
