package com.rallavia.elmaquinillo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private String rowText(ListView list, int position) {
		FraseView row = (FraseView) list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.frase.texto)).getText().toString();
	}

	@Test
	public void startShowsTitleAdAndThePhrases() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		TextView titulo = main.findViewById(R.id.titulo);
		ShadowLegacyTypeface font = Shadow.extract(titulo.getTypeface());
		assertEquals("Action_Force_Normal.ttf", font.getFontDescription().getFamilyName());
		LinearLayout publicidad = main.findViewById(R.id.publicidad);
		assertTrue(publicidad.getChildAt(0) instanceof AdView);
		ListView list = main.findViewById(R.id.list);
		assertEquals(70, list.getAdapter().getCount());
		assertEquals("Alineación Atlético", rowText(list, 0));
		assertEquals("¡Viva también la madre que te...!", rowText(list, 69));
		controller.destroy();
	}

	@Test
	public void resourcesKeepTheValuesOfRJava() throws IllegalAccessException {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int held = 0;
		for (Class<?> type : new Class<?>[] {R.raw.class, R.layout.class, R.id.class, R.menu.class, R.frase.class}) {
			for (Field field : type.getFields()) {
				if (resources.getIdentifier(field.getName(), type.getSimpleName(), "com.rallavia.elmaquinillo") != 0) {
					assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
					held++;
				}
			}
		}
		assertEquals(70 + 2 + 7 + 1 + 1, held);
	}
}
