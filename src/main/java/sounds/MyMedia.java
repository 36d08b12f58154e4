package sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import jit.vn.pool9.R;

public class MyMedia {
public Context context = null;
private static SoundPool sounds_2;
private static int shoothard;
private static int shootsoft;
private static int collisionhard;
private static int collisionsoft;
private static int collisonedgehard;
private static int collisonedgesoft;
private static int hole;
private static int endofgame;
public static void loadSound(Context con){
	sounds_2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	shoothard = sounds_2.load(con, R.raw.shoothard, 1);
	shootsoft = sounds_2.load(con, R.raw.shootsoft, 1);
	collisionhard = sounds_2.load(con, R.raw.collisionhard, 1);
	collisionsoft = sounds_2.load(con, R.raw.collisionsoft, 1);
	collisonedgehard = sounds_2.load(con, R.raw.collisonedgehard, 1);
	collisonedgesoft = sounds_2.load(con, R.raw.collisionedgesoft, 1);
	hole = sounds_2.load(con,R.raw.hole, 1);
	endofgame = sounds_2.load(con,R.raw.endofgame, 1);
}
public MyMedia(Context context){
	this.context = context;
}
public static void playShootHard(){sounds_2.play(shoothard, 1, 1, 1, 0, 1);}
public static void playShootSoft(){sounds_2.play(shootsoft, 1, 1, 1, 0, 1);}
public static void playCollisionHard(){sounds_2.play(collisionhard, 1, 1, 1, 0, 1);}
public static void playCollisionSoft(){sounds_2.play(collisionsoft, 1, 1, 1, 0, 1);}
public static void playCollisionEdgeHard(){sounds_2.play(collisonedgehard, 1, 1, 1, 0, 1);}
public static void playCollisionEdgeSoft(){sounds_2.play(collisonedgesoft, 1, 1, 1, 0, 1);}
public static void playHole(){sounds_2.play(hole, 1, 1, 1, 0, 1);}
public static void playEndOfGame(){sounds_2.play(endofgame, 1, 1, 1, 0, 1);}
public void playSound(final int sFile) {
	Thread thread = new Thread(new Runnable() {
		public void run() {
			{
				MediaPlayer mp = MediaPlayer.create(context, sFile);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
				mp.start();
			}
		}
	});
	thread.start();
}
}
