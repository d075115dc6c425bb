/*
 * Serializable holder for one course's score. Course, type, credit and score are kept as strings
 * with plain getters and setters.
 */
package com.belnevia.mark.entity;

import java.io.Serializable;

/**
 * One course's score.
 */
public class Mark implements Serializable {

	private static final long serialVersionUID = 1L;

	private String course;
	private String courseType;
	private String credit;
	private String score;

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
