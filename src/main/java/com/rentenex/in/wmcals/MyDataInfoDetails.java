package com.rentenex.in.wmcals;

/**
 * One saved calculation: the date it was made, the five inputs and the four results. Stored as a
 * row by DatabaseHelper and as a child of the user's Firebase node by MainActivity.
 */
public class MyDataInfoDetails {

    /**
     * The getter and setter names are the Firebase child keys, so renaming one changes what is
     * stored and breaks reading back saved entries.
     */
    private String date;
    /**
     * num1 to num5 hold the five inputs in screen order, for example 50, 2.5, 4, 50 and 75.
     */
    private float num1, num2, num3, num4, num5;
    /**
     * Whole-number results, for example 25 for lines_wires and 204 for cross_wire.
     */
    private int rst1, rst3;
    /**
     * The two weights, for example 24.36 and 0.1218 for the same inputs.
     */
    private double roundoff, roundoff2;

    // Firebase reads each child back through this no-argument constructor and the setters.
    public MyDataInfoDetails() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getNum1() {
        return num1;
    }

    public void setNum1(float num1) {
        this.num1 = num1;
    }

    public float getNum2() {
        return num2;
    }

    public void setNum2(float num2) {
        this.num2 = num2;
    }

    public float getNum3() {
        return num3;
    }

    public void setNum3(float num3) {
        this.num3 = num3;
    }

    public float getNum4() {
        return num4;
    }

    public void setNum4(float num4) {
        this.num4 = num4;
    }

    public float getNum5() {
        return num5;
    }

    public void setNum5(float num5) {
        this.num5 = num5;
    }

    public int getRst1() {
        return rst1;
    }

    public void setRst1(int rst1) {
        this.rst1 = rst1;
    }

    public int getRst3() {
        return rst3;
    }

    public void setRst3(int rst3) {
        this.rst3 = rst3;
    }

    public double getRoundoff() {
        return roundoff;
    }

    public void setRoundoff(double roundoff) {
        this.roundoff = roundoff;
    }

    public double getRoundoff2() {
        return roundoff2;
    }

    public void setRoundoff2(double roundoff2) {
        this.roundoff2 = roundoff2;
    }
}
