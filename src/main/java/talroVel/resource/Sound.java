/*
 * Wraps one media player for the background music and exposes start and stop through numeric sound
 * codes. Only BG_SOUND has a case, so any other code passed to play or stop has no effect.
 */
package talroVel.resource;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

import talroVel.TalroVel;

/**
 * Looping background MIDI. Every entry point first checks that isSoundOn equals "true"; play and
 * stop also need the player, which stays null when it cannot be created.
 */
public class Sound {
	private javax.microedition.media.Player gameBGSound;

	public static final int BG_SOUND = 1;
	/**
	 * No case in play or stop handles this code.
	 */
	public static final int MENU_SOUND = 2;


	public Sound() {
		// The setting is read once, here; if sound is off at construction, no player is made, and
		// turning sound on later still plays nothing from this instance.
		if (TalroVel.isSoundOn.equals("true")) {
			loadSound();
		}
	}

	public void play(int play) {
		if (TalroVel.isSoundOn.equals("true") && gameBGSound != null) {
			switch (play) {
			case BG_SOUND:
				playMusic();
				break;
			}
		}
	}

	public void stop(int stop) {
		if (TalroVel.isSoundOn.equals("true") && gameBGSound != null) {
			switch (stop) {
			case BG_SOUND:
				stopMusic();
				break;

			}
		}
	}

	private void loadSound() {
		try {
			// Reads the MIDI file from the application resources. On an I/O or media failure,
			// gameBGSound stays null and loading stops.
			gameBGSound = Manager.createPlayer(getClass().getResourceAsStream(
					"/res/sounds/sound.mid"), "audio/midi");
			System.out.println("Sound Loaded ");
		} catch (IOException ex) {
			ex.printStackTrace();
			return;
		} catch (MediaException ex) {
			ex.printStackTrace();
			return;
		}
		// A loop count of -1 repeats the music indefinitely. Realizing and prefetching now
		// acquires the player's resources ahead of the first start; a failure in either step is
		// only printed.
		gameBGSound.setLoopCount(-1);
		try {
			gameBGSound.realize();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
		try {
			gameBGSound.prefetch();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}

	}

	private void playMusic() {
		try {
			gameBGSound.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// ==========================stop song=========================//
	private void stopMusic() {
		try {
			gameBGSound.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

}
