package com.jh.voiceannouncementinterface;

public final class R {

	public static final class drawable {
		public static final int ic_launcher = 2130839769;
	}

	public static final class string {
		public static final int action_settings = 2131558755;
		public static final int app_name = 2131558401;
		public static final int hello_world = 2131558754;
	}

}
