/*
 * Represents one mail item whose text fields default to empty strings rather than null, with a
 * byte state meant to hold one of the STATE_ constants. Equality and hashing rest only on the
 * mutable id; the final ids passed to the constructor plays no part in them.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class MailEntity {

	public static final byte STATE_UNCHECKED = -1;
	public static final byte STATE_TAG = 0;
	public static final byte STATE_CHECKED = 1;
	public static final byte STATE_HEADER = 99;
	public int id = 0;
	public int rootId = 0;
	public int attachment = 0;
	/**
	 * Because the text fields start as empty strings, String methods can be called on them without
	 * a null check unless a setter stores null.
	 */
	public String subject = "";
	public String content = "";
	public String read = "";
	public String type = "";
	public String created = "";
	public String from = "";
	public String to = "";
	public String imageUrl = "";

	/**
	 * state starts at 0, which equals STATE_TAG, not STATE_UNCHECKED, and nothing restricts it to
	 * the STATE_ constants.
	 */
	public byte state = 0;

	/**
	 * ids is fixed at construction and kept apart from id; equals and hashCode never read it.
	 */
	public final int ids;

	public MailEntity(int ids) {
		this.ids = ids;
	}

	/**
	 * Two mails are equal when their id values match, whatever their other fields hold, and a
	 * subclass instance can equal a plain MailEntity.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof MailEntity) {
			final MailEntity m = (MailEntity) object;
			return this.id == m.id;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The id itself is the hash, matching equals; changing id while the object is a HashSet
		// member or HashMap key makes it unreachable by lookup.
		return id;
	}

	public int getAttachment() {
		return attachment;
	}

	public String getContent() {
		return content;
	}

	public String getCreated() {
		return created;
	}

	public String getFrom() {
		return from;
	}

	public int getId() {
		return id;
	}

	public int getIds() {
		return ids;
	}

	public String getImage_url() {
		return imageUrl;
	}

	public String getRead() {
		return read;
	}

	public int getRootId() {
		return rootId;
	}

	public byte getState() {
		return state;
	}

	public String getSubject() {
		return subject;
	}

	public String getTo() {
		return to;
	}

	public String getType() {
		return type;
	}

	public void setAttachment(int attachment) {
		this.attachment = attachment;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage_url(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public void setRootId(int rootId) {
		this.rootId = rootId;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setType(String type) {
		this.type = type;
	}

}
