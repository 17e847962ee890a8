// Stand-in for Forge's EntityEvent.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
}
