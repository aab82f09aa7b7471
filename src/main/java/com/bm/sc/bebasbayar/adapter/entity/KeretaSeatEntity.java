/*
 * Represents one seat row by its label and six column states, A to F. The states are plain ints;
 * the class defines UNAVAILABLE, AVAILABLE and CHOSEN for them, but the setters accept any int.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class KeretaSeatEntity {
    public static final int UNAVAILABLE = 0, AVAILABLE = 1, CHOSEN = 2;

    public final String row;
    /**
     * Every column starts at 0, which equals UNAVAILABLE, so a new row has no open seats until its
     * columns are set.
     */
    public int colA = 0, colB = 0, colC = 0, colD = 0, colE = 0, colF = 0;

    public KeretaSeatEntity(String row) {
        this.row = row;
    }

    public int getColA() {
        return colA;
    }

    public int getColB() {
        return colB;
    }

    public int getColC() {
        return colC;
    }

    public int getColD() {
        return colD;
    }

    public int getColE() {
        return colE;
    }

    public int getColF() {
        return colF;
    }

    public String getRow() {
        return row;
    }

    public void setColA(int colA) {
        this.colA = colA;
    }

    public void setColB(int colB) {
        this.colB = colB;
    }

    public void setColC(int colC) {
        this.colC = colC;
    }

    public void setColD(int colD) {
        this.colD = colD;
    }

    public void setColE(int colE) {
        this.colE = colE;
    }

    public void setColF(int colF) {
        this.colF = colF;
    }
}
