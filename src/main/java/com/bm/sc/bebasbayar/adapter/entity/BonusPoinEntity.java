/*
 * Holds one record of a visitor count, a point count and a Date, each read and written through
 * plain accessors with no checks.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.util.Date;

public class BonusPoinEntity {

	public int visitor;
	public Date tanggal;
	public int point;

	public int getPoint() {
		return point;
	}

	public Date getTanggal() {
		return tanggal;
	}

	public int getVisitor() {
		return visitor;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setTanggal(Date tanggal) {
		this.tanggal = tanggal;
	}

	public void setVisitor(int visitor) {
		this.visitor = visitor;
	}
}
