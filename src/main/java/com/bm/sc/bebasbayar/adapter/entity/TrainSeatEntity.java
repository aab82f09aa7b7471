package com.bm.sc.bebasbayar.adapter.entity;

/**
 * One row of the seat map, with columns A to F. Each column holds UNAVAILABLE, AVAILABLE or
 * CHOSEN. Columns start at 0, which is UNAVAILABLE until set.
 */
public class TrainSeatEntity {

    public static final int UNAVAILABLE = 0;                 // Bangku tidak tersedia
    public static final int AVAILABLE = 1;                   // Bangku tersedia
    public static final int CHOSEN = 2;                      // Bangku dipilih user
    /**
     * Fixed at construction and has no setter.
     */
    public final String row;                      // Baris bangku
    public int colA = 0;                   // Bagan Seat Kolom A
    public int colB = 0;                   // Bagan Seat Kolom B
    public int colC = 0;                   // Bagan Seat Kolom C
    public int colD = 0;                   // Bagan Seat Kolom D
    public int colE = 0;                   // Bagan Seat Kolom E
    public int colF = 0;                   // Bagan Seat Kolom F
    /**
     * An Integer, so it stays null until a row index is set.
     */
    public Integer indexRowChoosen;        // Index baris bangku terpilih
    public String choosenColumn;           // Kolom bangku terpilih, contoh: A
    public String choosenRow;              // Baris bangku terpilih, contoh: 4


    public TrainSeatEntity(String row) {
        this.row = row;
    }

    public int getColA() {
        return colA;
    }

    public void setColA(int colA) {
        this.colA = colA;
    }

    public int getColB() {
        return colB;
    }

    public void setColB(int colB) {
        this.colB = colB;
    }

    public int getColC() {
        return colC;
    }

    public void setColC(int colC) {
        this.colC = colC;
    }

    public int getColD() {
        return colD;
    }

    public void setColD(int colD) {
        this.colD = colD;
    }

    public int getColE() {
        return colE;
    }

    public void setColE(int colE) {
        this.colE = colE;
    }

    public int getColF() {
        return colF;
    }

    public void setColF(int colF) {
        this.colF = colF;
    }

    public String getRow() {
        return row;
    }

    public Integer getIndexRowChoosen() {
        return indexRowChoosen;
    }

    public void setIndexRowChoosen(Integer indexRowChoosen) {
        this.indexRowChoosen = indexRowChoosen;
    }

    public String getChoosenColumn() {
        return choosenColumn;
    }

    public void setChoosenColumn(String choosenColumn) {
        this.choosenColumn = choosenColumn;
    }

    public String getChoosenRow() {
        return choosenRow;
    }

    public void setChoosenRow(String choosenRow) {
        this.choosenRow = choosenRow;
    }

}
