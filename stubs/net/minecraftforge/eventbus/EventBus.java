// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Class<?> eventType, Type genericFilter,
			EventPriority priority, boolean receiveCanceled) {
	}

	private final Map<Object, Boolean> registered = new IdentityHashMap<>();
	private volatile List<Listener> listeners = new ArrayList<>();

	@Override
	public synchronized void register(Object target) {
		if (registered.put(target, Boolean.TRUE) != null)
			return;
		boolean statics = target instanceof Class<?>;
		Class<?> cls = statics ? (Class<?>) target : target.getClass();
		List<Listener> next = new ArrayList<>(listeners);
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			// Handlers are found with getDeclaredMethods and setAccessible, so non-public ones
			// register too; Forge's bus takes only public methods.
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub == null || Modifier.isStatic(m.getModifiers()) != statics)
					continue;
				if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
				m.setAccessible(true);
				Type filter = null;
				Type param = m.getGenericParameterTypes()[0];
				if (param instanceof ParameterizedType pt && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
					Type arg = pt.getActualTypeArguments()[0];
					filter = arg instanceof ParameterizedType apt ? apt.getRawType() : arg;
					if (!(filter instanceof Class<?>))
						filter = null;
				}
				next.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], filter, sub.priority(),
						sub.receiveCanceled()));
			}
		}
		next.sort(Comparator.comparing(Listener::priority));
		listeners = next;
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!l.eventType().isInstance(event))
				continue;
			if (l.genericFilter() != null && l.genericFilter() != ((GenericEvent<?>) event).getGenericType())
				continue;
			if (event.isCanceled() && !l.receiveCanceled())
				continue;
			try {
				l.method().invoke(l.target(), event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException re)
					throw re;
				if (cause instanceof Error err)
					throw err;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event.isCanceled();
	}
}
