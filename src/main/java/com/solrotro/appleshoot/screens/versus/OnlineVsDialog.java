/*
 * Builds a fixed dialog stage with a panel and one button that reports to the given screen.
 */
package com.solrotro.appleshoot.screens.versus;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.CenterImageActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.screens.Scene;

/**
 * The match-failed dialog; its button (208) goes to the screen's click.
 */
public class OnlineVsDialog extends Stage {
	CenterImageActor panel;
	ShootButtonActor ok_button;

	public OnlineVsDialog(Scene screen, float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		panel = new CenterImageActor(Assets.UI_Texture.findRegion("vsfailed"));
		// The panel is 40 above the centre.
		panel.setPosition(width / 2, height / 2 + 40);
		ok_button = new ShootButtonActor(Assets.Back_Button_Texture);
		// The button is centred horizontally, 150 below the centre.
		ok_button.setPosition(width / 2 - ok_button.width / 2, height / 2 - 150);
		ok_button.unique_id = 208;
		ok_button.setOnClickListener(screen);
		addActor(panel);
		addActor(ok_button);
	}
}
