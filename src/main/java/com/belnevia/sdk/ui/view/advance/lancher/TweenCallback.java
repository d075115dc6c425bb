/*
 * Callbacks for the start, the end, and each change of two float values of a tween.
 */
package com.belnevia.sdk.ui.view.advance.lancher;

interface TweenCallback {
	abstract void onTweenStarted();	
	abstract void onTweenFinished();
	abstract void onTweenValueChanged(float x1, float x2);
}
