/*
 * Dispatches named events to registered listener objects by reflection. Each public method of
 * EventHandler whose name equals an Event constant becomes that event's callback, and subclasses
 * override the ones they care about. Registration, removal and notification all share a static
 * lock on the handlers map. notifyEvent delivers to a snapshot of the event's handlers; if no set
 * exists yet for the event, it keeps the arguments so the next addEventHandler for that event
 * replays them once. Each callback runs on the Android main thread, inline when already there and
 * posted through a main-looper Handler otherwise.
 */
package com.jh.precisecontrolcom.selfexamination.net;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EventHandler {
	private static Map<Event, Method> sMethods = new HashMap<Event, Method>();

	static {
		// getMethods also lists public methods inherited from Object. Names that are not Event
		// constants make valueOf throw and are skipped, so only the 16 callbacks, one per
		// constant, get an entry.
		for (Method m : EventHandler.class.getMethods()) {
			String name = m.getName();
			try {
				Event evt = Event.valueOf(name);
				sMethods.put(evt, m);
			} catch (Exception e) {
			}
		}
	}

	private static Map<Event, HashSet<EventHandler>> handlers = new HashMap<Event, HashSet<EventHandler>>();
	/**
	 * Holds the arguments of the latest event fired while no handler set existed for it. A later
	 * notification overwrites them, and they are dropped after one replay or when the event is
	 * removed.
	 */
	private static Map<Event, Object[]> handlersEvent = new HashMap<Event, Object[]>();

	public static void addEventHandler(
			Event[] evts, EventHandler handler) {
		synchronized (handlers) {
			if (handler == null || evts == null) {
				return;
			}
			for (Event evt : evts) {
				HashSet<EventHandler> set = handlers.get(evt);

				if (set == null) {
					set = new HashSet<EventHandler>();
					handlers.put(evt, set);
				}

				if (!set.contains(handler)) {
					set.add(handler);
				}

				// Replays the stored arguments to every handler in the set, not only to the one
				// just added.
				Object[] params = handlersEvent.get(evt);
				if (params != null) {
					postHistoricalLegacyEvent(set, evt, params);
				}
			}
		}

	}

	/**
	 * Takes no lock of its own; addEventHandler calls it while holding the handlers lock.
	 */
	public static void postHistoricalLegacyEvent(HashSet<EventHandler> set, Event evt, Object... paras) {
		Iterator<EventHandler> iter = new HashSet<EventHandler>(set).iterator();
		while (iter.hasNext()) {
			EventHandler h = iter.next();
			doNotify(evt, h, paras);
		}
		handlersEvent.remove(evt);
	}

	public static void removeEventHandler(
			Event[] evts, EventHandler handler) {
		synchronized (handlers) {
			if (evts == null || handler == null) {
				return;
			}
			for (Event evt : evts) {
				Set<EventHandler> set = handlers.get(evt);
				if (set != null) {
					set.remove(handler);
				}
				handlersEvent.remove(evt);
			}
		}
	}

	/**
	 * Once a set exists for an event, even one emptied by removals, nothing is stored any more and
	 * the call reaches nobody. Calling with no arguments passes an empty, non-null array, and that
	 * array is stored.
	 */
	public static void notifyEvent(Event evt, Object... paras) {
		synchronized (handlers) {
			Set<EventHandler> set = handlers.get(evt);
			if (set == null) {
				if(paras != null){
					handlersEvent.put(evt, paras);
				}				
			} else {
				// Iterates a copy, so a callback that adds or removes handlers does not disturb
				// this loop.
				Iterator<EventHandler> iter = new HashSet<EventHandler>(set).iterator();
				while (iter.hasNext()) {
					EventHandler h = iter.next();
					doNotify(evt, h, paras);
				}
			}
		}
	}

	private static void doNotify(Event evt, final EventHandler handler,
			final Object... args) {
		synchronized (sMethods) {
			Method method = sMethods.get(evt);
			if (method == null) {
				return;
			}
			final Method method2 = method;
			Runnable r = new Runnable() {
				@Override
				public void run() {
					try {
						// Wrapping args in a one-element array passes the whole array as the
						// callback's single varargs parameter. invoke dispatches to a subclass
						// override, and any exception it throws is printed and swallowed.
						method2.invoke(handler, new Object[] { args });
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			};

			long currentThreadId = Thread.currentThread().getId();
			long mainThreadId = Looper.getMainLooper().getThread().getId();
			if (currentThreadId == mainThreadId) {
				r.run();
			} else {
				// Posted callbacks run later, after the lock is released, so off the main thread
				// notifyEvent returns before any handler has run.
				new Handler(Looper.getMainLooper()).post(r);
			}

		}
	}

	// 加载自检选项
	public void onOptionListInfoLoadSuccessed(Object... paras) {
	}

	// 修改自检单个选项-选择结果
	public void onModifyOneOptionImgSuccess(Object... paras) {
	}

	// 修改管理员自检、专项检查
	public void onModifyOneTaskManagerSuccess(Object... paras) {
	}

	// 修改自检检查后续选择
	public void onLoadInspectChoiceFinished(Object... paras) {
	}

	// 加载复整列表
	public void onLoadReformListSucccessed(Object... paras) {
	}

	// 加载反馈整改单个选项结果
	public void onOneOptionUpdateSuccessed(Object... paras) {
	}

	// 加载反馈选中选项结果反馈图片
	public void onOptionPhotoLoadSuccessed(Object... paras) {
	}

	// 加载单个选项反馈头部数据
	public void onOneOptionSettingLoadSuccessed(Object... paras) {
	}

	// 提交检查后续选择
	public void onOptionSubmitSuccessed(Object... paras) {
	}

	// 分页加载专项检查-日历
	public void onInspectCalendarMonthSuccess(Object... object) {
	}

	// 分页加载专项检查任务列表
	public void onInspectTaskListSuccess(Object... object) {
	}

	// 门店端专项检查-日历
	public void onInspectOneCalendarMonthSuccess(Object... object) {
	}

	// 门店端专项检查单个任务列表
	public void onInspectOneTaskListSuccess(Object... object) {
	}

	// 分页加载自检-日历
	public void onInspectSelfCalendarMonthSuccess(Object... object) {
	}

	// 分页加载自检任务列表
	public void onInspectSelfTaskListSuccess(Object... object) {
	}

	//上报场景检查图片数据
	public void onloadSceneCheckDataSuccessed(Object... object) {
	}
	
	public enum Event {
		onOneOptionUpdateSuccessed,
		onOptionPhotoLoadSuccessed,
		onOneOptionSettingLoadSuccessed,
		onOptionSubmitSuccessed,
		onInspectCalendarMonthSuccess,
		onInspectTaskListSuccess,
		onInspectOneCalendarMonthSuccess,
		onInspectOneTaskListSuccess,
		onInspectSelfCalendarMonthSuccess,
		onInspectSelfTaskListSuccess,
		onOptionListInfoLoadSuccessed,
		onModifyOneOptionImgSuccess,
		onModifyOneTaskManagerSuccess,
		onLoadInspectChoiceFinished,
		onLoadReformListSucccessed,
		onloadSceneCheckDataSuccessed
	}
}
