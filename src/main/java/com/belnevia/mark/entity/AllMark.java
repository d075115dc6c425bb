/*
 * Serializable holder for a student's full score record: the user, the comment, the total credit
 * as text and the per-year groups of scores.
 */
package com.belnevia.mark.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All scores of a student: the year groups, the total credit and the school's comment.
 */
public class AllMark implements Serializable {

	private static final long serialVersionUID = 1L;

	private String user;
	private String comment;
	private String credit;
	/**
	 * Null until setYearMarks is called; the getter returns this same list, not a copy.
	 */
	private ArrayList<YearMark> yearMarks;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public ArrayList<YearMark> getYearMarks() {
		return yearMarks;
	}

	public void setYearMarks(ArrayList<YearMark> yearMarks) {
		this.yearMarks = yearMarks;
	}
}
