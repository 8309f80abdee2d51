/*
 * Contract for an object that exposes a JavaFX Property of type T and a Register, with read and
 * write operations that can throw MessageException.
 */
package target;

import exceptions.MessageException;

import javafx.beans.property.Property;

import target.commandInstance.Register;

public interface PropertyTarget<T> {
    public void read() throws MessageException;
    public void write() throws MessageException;
    public Property<T> valueProperty();
    public Register<?> getRegister();
}
