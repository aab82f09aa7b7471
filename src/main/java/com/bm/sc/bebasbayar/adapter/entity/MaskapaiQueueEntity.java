/*
 * Tracks one code's progress in a queue: code is fixed at construction and defines identity, while
 * state and description change as work proceeds. Sorting uses state in descending order, so with
 * the constants here a sorted list runs OK (1), WAITING (0), CANCELLED (-1), NOT_OK (-2).
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

public class MaskapaiQueueEntity implements Comparable<MaskapaiQueueEntity> {

	public static final byte CANCELLED = -1;
	public static final byte WAITING  = 0;
	public static final byte OK = 1;
	public static final byte NOT_OK = -2;

	/**
	 * state starts as WAITING; the constants are bytes but are held in an int, and lint checks
	 * values against QueueStatus only where the annotation is applied.
	 */
	public int state = WAITING;
	public final String code;
	public String description = "";

	public MaskapaiQueueEntity(String code) {
		this.code = code;
	}

	@Override
	public boolean equals(Object object) {

		if (object == null) return false;
		if (object == this) return true;
		if (!(object instanceof MaskapaiQueueEntity)) return false;

		final MaskapaiQueueEntity entity = (MaskapaiQueueEntity) object;
		return entity.getCode().equals(this.code);

	}

	@Override
	public int hashCode() {
		// A null code hashes to 0.
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public int compareTo(@NonNull MaskapaiQueueEntity entity) {
		// The arguments are swapped from the usual this-then-other order, which gives descending
		// state; entities with equal state compare as 0 even when their codes differ, so this
		// order does not agree with equals.
		return Integer.compare(entity.getState(), this.state);
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	@IntDef({CANCELLED, WAITING, OK, NOT_OK })
	public @interface QueueStatus {
	}

	@QueueStatus
	public int getState() {
		return state;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setState(@QueueStatus int state) {
		this.state = state;
	}
}
