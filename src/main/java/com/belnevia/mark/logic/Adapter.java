/*
 * Turns JSON from the score service into the app's own entities using the shared Gson instance.
 * obtainAllMark parses a TScores and rebuilds it as an AllMark that holds one YearMark per year,
 * each with a list of Mark. obtainValidate parses a TCaptcha and returns it as is.
 */
package com.belnevia.mark.logic;

import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.entity.Mark;
import com.belnevia.mark.entity.YearMark;
import com.belnevia.scc.api.open.score.TCaptcha;
import com.belnevia.scc.api.open.score.TScore;
import com.belnevia.scc.api.open.score.TScores;
import com.belnevia.scc.api.open.score.TYearAndScores;
import com.loopj.android.http.config.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class Adapter {

	public static AllMark obtainAllMark(String json) {
		AllMark allMark = new AllMark();
		TScores scores = GsonProvider.getInstance().fromJson(json, TScores.class);
		allMark.setComment(scores.getComment());
		allMark.setCredit(scores.getTotalCredit());
		ArrayList<YearMark> yearMarkList = new ArrayList<YearMark>();
		List<TYearAndScores> yearAndScoresList = scores.getYearAndScores();
		// A missing year list still yields an AllMark with an empty list, so callers can check
		// size() instead of testing for null.
		if (null != yearAndScoresList) {
			for (TYearAndScores yearAndScores : yearAndScoresList) {
				YearMark yearMark = new YearMark();
				// A year without scores gets an empty mark list instead of null.
				List<TScore> scoreList = null != yearAndScores.getScores() ? yearAndScores.getScores() : new ArrayList<TScore>();
				yearMark.setYear(yearAndScores.getYear());
				// Each year carries the top-level comment from TScores, not a comment of its own.
				yearMark.setComment(scores.getComment());
				ArrayList<Mark> list = new ArrayList<Mark>();
				for (TScore score : scoreList) {
					Mark mark = new Mark();
					mark.setCourse(score.getCourse());
					mark.setCourseType(score.getCourseType());
					mark.setCredit(score.getCredit());
					mark.setScore(score.getResult());
					// The user name is read from every score, so the last score visited decides
					// the user of both the year and the whole AllMark, and a year with no scores
					// leaves its user unset.
					yearMark.setUser(score.getUname());
					allMark.setUser(score.getUname());
					list.add(mark);
				}
				yearMark.setMarks(list);
				yearMarkList.add(yearMark);
			}
		}
		allMark.setYearMarks(yearMarkList);
		return allMark;
	}

	public static TCaptcha obtainValidate(String json) {
		return GsonProvider.getInstance().fromJson(json, TCaptcha.class);
	}
}
