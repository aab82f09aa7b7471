/*
 * Holds a referer string, a request URI and a visitor count, with snake_case accessors over the
 * same public fields and no checks on any value.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class BonusPoinVisitorEntity {

	public String referer;
	public String requestUri;
	public int countVisitor;

	public int getCount_visitor() {
		return countVisitor;
	}

	public String getReferer() {
		return referer;
	}

	public String getRequest_uri() {
		return requestUri;
	}

	public void setCount_visitor(int countVisitor) {
		this.countVisitor = countVisitor;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setRequest_uri(String requestUri) {
		this.requestUri = requestUri;
	}
}
