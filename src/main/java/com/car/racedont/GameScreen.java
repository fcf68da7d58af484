/*
 * Runs one race in a 360 by 640 world. Each frame steers the player car toward the touch, then
 * spawns and moves traffic, then scores cars that leave the bottom, then draws. A crash calls
 * endRace, which stores any new best score, frees both textures and returns to the menu, so this
 * screen is spent after one crash.
 */
package com.car.racedont;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * The race. Touch steers the car through traffic, each car passed scores one and a crash ends it.
 */
public class GameScreen extends ScreenAdapter {
	final SimpleGame game;

	OrthographicCamera camera;
	Texture userCar;
	Texture enemyCar;
	Rectangle player;
	Vector3 touchPos = new Vector3();
	Array<Rectangle> enemies = new Array<Rectangle>();
	float spawnTime;
	int score;

	public GameScreen(final SimpleGame game) {
		this.game = game;

		camera = new OrthographicCamera();
		// World units match the 360 by 640 view, so the clamp, lane and spawn numbers below are
		// all in these units.
		camera.setToOrtho(false, 360, 640);
		userCar = new Texture(Gdx.files.internal("car.png"));
		enemyCar = new Texture(Gdx.files.internal("enemy.png"));
		player = new Rectangle(145, 80, userCar.getWidth(), userCar.getHeight());
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.37254903f, 0.3764706f, 0.38039216f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		if (Gdx.input.isTouched()) {
			camera.unproject(touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The car moves 200 units a second toward whichever side of its centre the touch is
			// on. It has no dead zone, so under a still finger it swings back and forth around the
			// touch point.
			player.x += (touchPos.x < player.x + player.width / 2 ? -200 : 200) * delta;
			player.x = MathUtils.clamp(player.x, 0, 360 - player.width);
		}

		spawnTime -= delta;
		// spawnTime starts at 0, so the first car appears on the very first frame.
		if (spawnTime <= 0) {
			// Three lanes, each as wide as a car with a 50 unit gap
			enemies.add(new Rectangle(25 + 120 * MathUtils.random(2), 640, enemyCar.getWidth(), enemyCar.getHeight()));
			spawnTime = 1.5f;
		}
		// Walks the array backwards so that removeIndex does not skip the car after a removed one.
		for (int i = enemies.size - 1; i >= 0; i--) {
			Rectangle enemy = enemies.get(i);
			enemy.y -= 300 * delta;
			if (enemy.overlaps(player)) {
				endRace();
				// Returns before drawing, since endRace has already disposed the textures.
				return;
			}
			if (enemy.y + enemy.height < 0) {
				enemies.removeIndex(i);
				score++;
			}
		}

		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		game.batch.draw(userCar, player.x, player.y);
		for (Rectangle enemy : enemies) {
			game.batch.draw(enemyCar, enemy.x, enemy.y);
		}
		game.font.draw(game.batch, "" + score, 176, 620);
		game.batch.end();
	}

	void endRace() {
		if (score > getBestScore()) {
			Preferences prefs = Gdx.app.getPreferences("racedont");
			prefs.putInteger("bestScore", score);
			prefs.flush();
		}
		dispose();
		game.setScreen(new MainMenuScreen(game));
	}

	public int getBestScore() {
		return Gdx.app.getPreferences("racedont").getInteger("bestScore", 0);
	}

	@Override
	public void dispose() {
		userCar.dispose();
		enemyCar.dispose();
	}

}
