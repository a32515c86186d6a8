package com.wellebex.winner.application.page;

/**
 * A page whose host activity creates its handler class by reflection.
 */
public class ClassPageInfo extends PageInfo {
	private final Class<?> handlerClass;

	public ClassPageInfo(String id, String className, int type, String title, String menu, Class<?> handlerClass) {
		super(id, className, type, title, menu);
		this.handlerClass = handlerClass;
	}

	public Class<?> getHandlerClass() {
		return handlerClass;
	}
}
