package com.tormevia.citypicker.widget;

public interface CanShow {
	void setType(int type);
	boolean isShow();
	void show();
	void hide();
}
