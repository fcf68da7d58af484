/*
 * Draws the start menu on a fixed 360 by 640 camera: the car, a touch prompt, a star and the best
 * score. The score is read from a GameScreen held only for that purpose. Any touch frees this
 * screen and that GameScreen, then installs a fresh GameScreen. Each time the menu is shown, it
 * asks the platform resolver for an interstitial.
 */
package com.car.racedont;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

public class MainMenuScreen implements Screen {
	final SimpleGame game;

	OrthographicCamera camera;
	Texture userCar;
	Texture touch;
	Texture star;
	int highScore;
	GameScreen gameScreen;
	
	public MainMenuScreen(final SimpleGame game) {
		this.game = game;

		camera = new OrthographicCamera();
		// A y-up orthographic view, so the hard-coded draw positions in render are in this 360x640
		// space whatever the device size.
		camera.setToOrtho(false, 360, 640);
		userCar = new Texture(Gdx.files.internal("car.png"));
		touch = new Texture(Gdx.files.internal("touch.png"));
		star = new Texture(Gdx.files.internal("star.png"));
		// Only used to read the stored best score
		gameScreen = new GameScreen(game);
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.37254903f, 0.3764706f, 0.38039216f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();	
		game.batch.draw(userCar, 145, 290);
		game.batch.draw(touch, 149, 195);
		// The score is drawn just right of and above the star, so the two line up as one label.
		game.font.draw(game.batch, "" + gameScreen.getBestScore(), 176, 523);
		game.batch.draw(star, 152, 500);
		game.batch.end();

		if (Gdx.input.justTouched()) {
			// Frees both the menu textures and the score-reading GameScreen before switching. The
			// next screen is a new GameScreen, not the one held here.
			dispose();
			gameScreen.dispose();
			game.setScreen(new GameScreen(game));
		}

	}

	
	public void setHighScore(int score){
		highScore = score;
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// This runs on every show, so each return to the menu counts as one request in the
		// launcher's every-third-request logic.
		game.actionResolver.showOrLoadInterstital();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		userCar.dispose();
		touch.dispose();
		star.dispose();
	}

}
