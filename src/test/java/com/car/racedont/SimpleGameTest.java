/*
 * Drives the whole game through libGDX's headless backend with mocked input and graphics. The
 * tests check the menu to race flow, the ad requests, best score storage and touch clamping.
 * Before each test, setUp builds a fresh application and clears the stored preferences.
 */
package com.car.racedont;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import java.nio.IntBuffer;
import org.junit.Before;
import org.junit.Test;

/**
 * The game in libGDX's headless backend; a Mockito GL20 stands in for the GPU.
 */
public class SimpleGameTest {
	ActionResolver ads = mock(ActionResolver.class);
	SimpleGame game = new SimpleGame(ads);

	@Before
	public void setUp() {
		new HeadlessApplication(new ApplicationAdapter() {});
		// These mocks are assigned after the HeadlessApplication is built, so its constructor
		// cannot replace them. The answer writes 1 into any IntBuffer and returns 1 for int
		// results, so status queries and handles read as nonzero.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			for (Object argument : invocation.getArguments()) {
				if (argument instanceof IntBuffer) ((IntBuffer) argument).put(0, 1);
			}
			Class<?> type = invocation.getMethod().getReturnType();
			return type == int.class ? (Object) 1 : type == String.class ? "" : null;
		});
		Gdx.input = mock(Input.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(360);
		when(Gdx.graphics.getHeight()).thenReturn(640);
		// Clears best scores left by earlier tests.
		Gdx.app.getPreferences("racedont").clear();
		game.create();
	}

	@Test
	public void menuAsksForAnAdAndATapStartsARace() {
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		verify(ads).showOrLoadInterstital();
		game.render();
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		when(Gdx.input.justTouched()).thenReturn(true);
		game.render();
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	GameScreen raceToCrash() {
		when(Gdx.input.justTouched()).thenReturn(true);
		game.render();
		when(Gdx.input.justTouched()).thenReturn(false);
		GameScreen race = (GameScreen) game.getScreen();
		// A fixed seed gives the same lanes on every run. isTouched is unstubbed and returns
		// false, so the car stays at x 145 until traffic hits it. The 1000 frames of 0.1 s bound
		// the loop.
		MathUtils.random.setSeed(1);
		for (int i = 0; i < 1000 && game.getScreen() == race; i++) race.render(0.1f);
		return race;
	}

	@Test
	public void crashStoresBestScoreAndReturnsToMenu() {
		GameScreen race = raceToCrash();
		assertTrue(race.score > 0);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		// Two requests are expected: one from the first menu and one from the menu shown after the
		// crash.
		verify(ads, times(2)).showOrLoadInterstital();
		new HeadlessApplication(new ApplicationAdapter() {});
		assertEquals(race.score, new GameScreen(game).getBestScore());
	}

	@Test
	public void lowerScoreLeavesBest() {
		Gdx.app.getPreferences("racedont").putInteger("bestScore", 1000);
		raceToCrash();
		assertEquals(1000, new GameScreen(game).getBestScore());
	}

	@Test
	public void touchSteersWithinScreen() {
		GameScreen race = new GameScreen(game);
		when(Gdx.input.isTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn(350);
		// One second at 200 units a second moves the car from 145 to 345, which the clamp cuts to
		// 360 minus its width.
		race.render(1);
		assertEquals(360 - race.player.width, race.player.x, 0);
	}
}
