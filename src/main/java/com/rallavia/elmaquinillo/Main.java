/*
 * Shows a list of sound clips, plays the tapped one and, from a long-press menu, turns a clip into
 * the default ringtone, notification or alarm or shares it. onCreate builds the catalogue, the
 * adapter and the tap handler; a tap stops and releases the player held in mp_file before creating
 * a new one, so at most one player is kept. The menu actions copy the clip's raw resource to a
 * file on external storage: cambiarTono then registers that file in MediaStore and sets it as the
 * system default, while Compartir sends it through a share chooser. onDestroy frees the ad view
 * and the last player.
 */
package com.rallavia.elmaquinillo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Main extends Activity{

	/**
	 * Clip catalogue filled once in onCreate; a list position indexes it both for playback and for
	 * the context menu actions.
	 */
	ArrayList<Frase> afrases = new ArrayList<Frase>();
	ListView lv;
	FraseAdapter fraseAdapter;
	View.OnClickListener buttonClick;
	SoundManager snd;
	SeekBar.OnSeekBarChangeListener barChange;

	/**
	 * The only player kept alive; each tap releases the previous one before replacing it, and
	 * onDestroy releases the last.
	 */
	MediaPlayer mp_file=null;		
	private AdView adView;  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		TextView txt = (TextView) findViewById(R.id.titulo);
		Typeface font = Typeface.createFromAsset(getAssets(), "Action_Force_Normal.ttf");
		txt.setTypeface(font);		      
		String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
		// The banner is created in code and added to the publicidad container; loadAd starts its
		// request.
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

		LinearLayout layout = (LinearLayout)findViewById(R.id.publicidad);
		layout.addView(adView);
		adView.loadAd(new AdRequest());			

		snd = new SoundManager(getApplicationContext());

		// Routes the hardware volume keys to the music stream, which MediaPlayer.create plays on
		// by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Insertion order is the display order; the list is not sorted here even though Frase is
		// Comparable.
		afrases.add(new Frase("Alineación Atlético",R.raw.alineacion_atletico));
		afrases.add(new Frase("Ashupá",R.raw.ashupa));
		afrases.add(new Frase("Atención, les habla la policía",R.raw.policia));
		afrases.add(new Frase("Ay",R.raw.ay));
		afrases.add(new Frase("Ay que desgraciado soy...",R.raw.ay_que_desgraciado_soy));
		afrases.add(new Frase("Basada en una historia real",R.raw.basada_en_una_historia_real));
		afrases.add(new Frase("Bueno, pues vale, pues me alegro",R.raw.bueno));
		afrases.add(new Frase("Carril del ocho",R.raw.carril));
		afrases.add(new Frase("Como siempre",R.raw.como_siempre));
		afrases.add(new Frase("Con esa pinta pareces un homosexual",R.raw.con_esa_pinta_pareces_un_homosexual));
		afrases.add(new Frase("¡Corre! Sal...",R.raw.corre));
		afrases.add(new Frase("¿Cuánto queda José Francisco?",R.raw.cuanto_queda));
		afrases.add(new Frase("Cuchillos",R.raw.sonido_cuchillos));
		afrases.add(new Frase("Cuña Apoño",R.raw.cuna_apono));
		afrases.add(new Frase("Cuña Baptista",R.raw.cuna_baptista));
		afrases.add(new Frase("Cuña Baptistao",R.raw.cuna_baptistao));
		afrases.add(new Frase("Cuña Cesc",R.raw.cuna_cesc));
		afrases.add(new Frase("Cuña Falcao",R.raw.cuna_falcao));
		afrases.add(new Frase("Cuña Moyá",R.raw.cuna_moya));
		afrases.add(new Frase("Cuña Soldado",R.raw.cuna_soldado));
		afrases.add(new Frase("Ponme los cuchillos González",R.raw.cuchillos));
		afrases.add(new Frase("Eiii",R.raw.ei));
		afrases.add(new Frase("Eiii (Ibiza)",R.raw.ei_ibiza));
		afrases.add(new Frase("El que es gilipollas...",R.raw.el_que_es_gilipollas));
		afrases.add(new Frase("Enrique Cerezo queremos tu pescuezo",R.raw.enrique_cerezo));
		afrases.add(new Frase("Es un inepto...",R.raw.es_un_inepto));
		afrases.add(new Frase("Ese muchacho",R.raw.ese_muchacho));
		afrases.add(new Frase("Eso es mentira, so marrana",R.raw.eso_es_mentira));
		afrases.add(new Frase("Este es mi Atleti",R.raw.este_es_mi_atleti));
		afrases.add(new Frase("Estoy de acuerdo conmigo mismo",R.raw.de_acuerdo));		
		afrases.add(new Frase("G-O-L",R.raw.gol));
		afrases.add(new Frase("Gol de Cristiano",R.raw.gol_cristiano));
		afrases.add(new Frase("Gol de Cristiano p.p.",R.raw.cristiano_propia));
		afrases.add(new Frase("Gol del bicho",R.raw.bicho));
		afrases.add(new Frase("Hasta luego majo",R.raw.hasta_luego_majo));
		afrases.add(new Frase("Hola buenas noches",R.raw.hola_buenas_noches));
		afrases.add(new Frase("Hola churri",R.raw.hola_churri));
		afrases.add(new Frase("Hola hola",R.raw.hola_hola));
		afrases.add(new Frase("Hola José Francisco",R.raw.hola_jose_francisco));
		afrases.add(new Frase("Kunsito Auuuuu...",R.raw.kunsito));
		afrases.add(new Frase("La cosa es quejarse",R.raw.la_cosa_es_quejarse));
		afrases.add(new Frase("La décima",R.raw.la_decima));
		afrases.add(new Frase("La gente quiere Benito Villamarín ",R.raw.benito));
		afrases.add(new Frase("Le felicito por su facilidad de palabra",R.raw.le_felicito_por_su_facilidad));
		afrases.add(new Frase("La ronda informativa",R.raw.ronda));
		afrases.add(new Frase("¡Leo, Leo, Leo!",R.raw.leo));
		afrases.add(new Frase("Lo tenemos todo, no nos sobra de nada",R.raw.sobra));
		afrases.add(new Frase("Me estoy mojando",R.raw.me_estoy_mojando));
		afrases.add(new Frase("Me gusta el olor del napalm por la mañana",R.raw.napalm));		
		afrases.add(new Frase("Me siento waterpolista, me siento mujer",R.raw.me_siento_waterpolista));
		afrases.add(new Frase("No ha sido gol pues porque no ha sido gol",R.raw.no_ha_sido_gol));
		afrases.add(new Frase("No hace falta decir nada más",R.raw.no_hace_falta));
		afrases.add(new Frase("No me parece bien pero me parece lógico",R.raw.logico));
		afrases.add(new Frase("No se confundan",R.raw.no_se_confundan));
		afrases.add(new Frase("No se oye",R.raw.no_se_oye));
		afrases.add(new Frase("Nostrapacus",R.raw.nostrapacus));
		afrases.add(new Frase("Que bueno",R.raw.que_bueno));
		afrases.add(new Frase("Que hay murciélagos cojones",R.raw.que_hay_murcielagos));
		afrases.add(new Frase("Pandilla de inútiles, estáis arruinando España",R.raw.pandilla_de_inutiles));
		afrases.add(new Frase("Penalty a favor del Barça",R.raw.penalty));
		afrases.add(new Frase("Pepe una estrella",R.raw.estrella));
		afrases.add(new Frase("Plus Ultra seguros...",R.raw.plus_ultra));
		afrases.add(new Frase("Poli Rincón cantando",R.raw.poli_rincon_cantando));
		afrases.add(new Frase("Ponme a los pies de tu señora",R.raw.pies));
		afrases.add(new Frase("Primero en COPE",R.raw.primero_en));
		afrases.add(new Frase("Si mi abuelo levantara la cabeza",R.raw.abuelo));
		afrases.add(new Frase("Un bratzo",R.raw.un_bratzo));
		afrases.add(new Frase("Vaya rollo de partido",R.raw.rollo));
		afrases.add(new Frase("¡Viva Honduras!",R.raw.viva_honduras));			
		afrases.add(new Frase("¡Viva también la madre que te...!",R.raw.madre));


		lv = (ListView) findViewById(R.id.list);		
		// Makes a long-press on a row call onCreateContextMenu below.
		registerForContextMenu(lv);
		fraseAdapter = new FraseAdapter(afrases);	
					   
		lv.setAdapter(fraseAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {    	  	  
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	        	
	        	// Stop whatever sound is still playing before starting the new one
	        	if (mp_file!=null){
        			// A player that already finished is not stopped; either way it is released
        			// before the new one replaces it.
        			if (mp_file.isPlaying() == true){
        				mp_file.stop();
        				mp_file.reset();
        			}		
        			mp_file.release();
        		}	
			        			        	
	        	// create returns a player that is already prepared, so start can follow directly;
	        	// the position maps to the clip's raw resource id.
	        	mp_file = MediaPlayer.create(getApplicationContext(),fraseAdapter.getItemRes(position));
	        	mp_file.start();	        	
	        }
	    });				
	}



	// opc: 0 = ringtone, 1 = notification, any other value = alarm
	public boolean cambiarTono(int ressound,int opc){		
		// Copies the raw clip to a per-type folder on external storage, registers that file in
		// MediaStore with flags for the chosen type, then makes it the system default; returns
		// false when the copy, the insert or setting the default fails.
		String filename;
		
		String path;
		// Example: opc 2 gives <external root>/Alarms/ElMaquinillo/Alarm.mp3. Each type uses a
		// fixed file name, so picking another clip for the same type overwrites the earlier file.
		if (opc == 0){
			filename = "Ringtone.mp3";
			path = Environment.getExternalStorageDirectory().getPath() + "/Ringtones/ElMaquinillo/" ;
		}else{
			if (opc == 1){
				path = Environment.getExternalStorageDirectory().getPath() + "/Notifications/ElMaquinillo/" ;
				filename = "Notification.mp3";
			}else{
				path = Environment.getExternalStorageDirectory().getPath() + "/Alarms/ElMaquinillo/" ;
				filename = "Alarm.mp3";
			}
		}
		String completePath = path + filename;
		boolean exists = (new File(path)).exists();
		// mkdirs also creates missing parents; its result is not checked, so if the folder cannot
		// be made, opening the output stream throws and the method returns false.
		if (!exists){ new File(path).mkdirs();} 
		ContentResolver mCr = getContentResolver();
		try (InputStream ins = getBaseContext().getResources().openRawResource(ressound)) {
			// The whole clip goes through a single buffer sized by available() and is written out
			// in one call.
			int size = ins.available();				                      
			byte[] buffer = new byte[size];
			ins.read(buffer);
			ins.close();			
			try (FileOutputStream fos = new FileOutputStream(completePath)) {
				fos.write(buffer); 
				fos.close();			
			}
		} catch (IOException e) { return false; }		   
		
		ContentValues values = new ContentValues();

		// DATA holds the file path, which is also the key used by the delete below.
		values.put(MediaStore.MediaColumns.DATA, completePath);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.AudioColumns.ARTIST, "El Maquinillo");
		
		// The three type flags mirror the opc choice above, so exactly one of them is true.
		if (opc == 0){
			values.put(MediaStore.MediaColumns.TITLE, "El Maquinillo Ringtone");
			values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
			values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);						
		}else{
			if (opc == 1){
				values.put(MediaStore.MediaColumns.TITLE, "El Maquinillo Notification");
				values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
				values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
				values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);	
			}else{
				values.put(MediaStore.MediaColumns.TITLE, "El Maquinillo Alarm");
				values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
				values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
				values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);	
			}				
		}			
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

		// getContentUriForPath picks the external or the internal audio table from the path; paths
		// here sit under external storage, so the external table is used.
		Uri Uricont = MediaStore.Audio.Media.getContentUriForPath(completePath);

		// Remove any previous entry for the same file before inserting it again
		mCr.delete(Uricont,MediaStore.MediaColumns.DATA +"=?", new String[]{completePath});

		// A null result means the row was not inserted, so no default is set.
		Uri newUri = mCr.insert(Uricont, values);
		if (newUri == null) return false;
		// If setting the default throws, it is logged and the method returns false.
		try {
			// Same opc mapping as the folder choice: 0 ringtone, 1 notification, anything else
			// alarm. Writing the system default can throw, for example without permission to
			// change settings, which the catch below turns into false.
			if (opc == 0)
				RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE,newUri);
			else		
				if (opc == 1)
					RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_NOTIFICATION,newUri);
				else
					RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_ALARM,newUri);
		} catch (Throwable t) {
			Log.d("TAG", "catch exception");
			return false;
		}
		// True once the file is copied and set as the default.
		return true;		
	}	

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		// Only the list is registered, so this check keeps other views from getting the menu; the
		// header shows the long-pressed phrase.
		if (v.getId() == R.id.list) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			menu.setHeaderTitle(fraseAdapter.getItemTexto(info.position));
			inflater.inflate(R.menu.menu_frases, menu);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean devolver;
		// info.position is the row that was long-pressed and indexes the adapter for every action.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.SelLlamada:
			// The helper's result becomes the handled flag, so a failed copy or registration
			// reports the item as not handled.
			devolver = cambiarTono(fraseAdapter.getItemRes(info.position), 0);		                      
			break;
		case R.id.SelNotificaciones:
			devolver = cambiarTono(fraseAdapter.getItemRes(info.position), 1);
			break;
		case R.id.SelAlarmas:
			devolver = cambiarTono(fraseAdapter.getItemRes(info.position), 2);
			break;
		case R.id.SelCompartir:
			devolver = Compartir(fraseAdapter.getItemRes(info.position));
			break;
		default:
			// Menu ids not handled here go to the default handling.
			devolver =	super.onContextItemSelected(item);
		}
		return devolver;
	}
	/**
	 * Copies the clip to a fixed share.mp3, replacing any earlier one, then opens a chooser to
	 * send it; returns false only when the copy fails.
	 */
	public boolean Compartir (int ressound){
		String filename;
		String path = Environment.getExternalStorageDirectory().getPath() + "/ElMaquinillo/" ;
		
		filename = "share.mp3";
		String completePath = path + filename;
		
		File f = new File(path);
		// mkdir, not mkdirs: only the ElMaquinillo folder itself is created, directly under the
		// external storage root.
		if (!f.exists()){ f.mkdir();} 
		try (InputStream ins = getBaseContext().getResources().openRawResource(ressound)) {
			int size = ins.available();				                      
			byte[] buffer = new byte[size];
			ins.read(buffer);
			ins.close();			
			try (FileOutputStream fos = new FileOutputStream(completePath)) {
				fos.write(buffer); 
				fos.close();			
			}
		} catch (IOException e) { return false; }		   		
		MediaStore.Audio.Media.getContentUriForPath(completePath);
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("audio/mp3" );
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + completePath));
		// The chooser lets the user pick the receiving app, with "Compartir sonido" as its title.
		startActivity(Intent.createChooser(shareIntent, "Compartir sonido"));

		return true;
	}	

	@Override
	public void onDestroy() {
		// Releases the ad view and the last player before the activity is torn down.
		adView.destroy();
		// mp_file stays null until the first tap, so there may be no player to release.
		if (mp_file!=null) mp_file.release();
		super.onDestroy();
	}
}
