package com.car.racedont;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The shared game. It holds the batch and font that every screen draws with and opens on the menu.
 */
public class SimpleGame extends Game {
	final ActionResolver actionResolver;

	SpriteBatch batch;
	BitmapFont font;

	public SimpleGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		font = new BitmapFont();
		setScreen(new MainMenuScreen(this));
	}

	@Override
	public void dispose() {
		batch.dispose();
		font.dispose();
	}

}
