/*
 * Gives each rail a colour from a fixed palette of eight and keeps that mapping in step with an
 * observable rail list. The listener is attached first, then the rails already in the list are
 * coloured; later additions and removals update the map.
 */
package project;

import java.util.HashMap;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import system.Rail;

public class RailPaintUtility {

    public RailPaintUtility(ObservableList<Rail> rails) {
        init(rails);
    }

    private void init(ObservableList<Rail> rails) {
        initRailListener(rails);
        initRails(rails);
    }

    private void initRailListener(ObservableList<Rail> rails) {
        railListener = new ListChangeListener<Rail>() {
            @Override
            public void onChanged(Change<? extends Rail> change) {
                while (change.next()) {
                    // Within each change, removals are handled before additions, so a replaced
                    // rail loses its colour before the new one gets a colour.
                    for (Rail rail : change.getRemoved())
                        removeRail(rail);
                    
                    for (Rail rail : change.getAddedSubList())
                        addRail(rail);
                }
            }
        };
        
        rails.addListener(railListener);
    }

    private void addRail(Rail rail) {
        railPaintMap.put(rail, paintArray[getPaintIndex()]);
    }

    private void removeRail(Rail rail) {
        railPaintMap.remove(rail);
    }
    
    private void initRails(ObservableList<Rail> rails) {
        for (Rail rail : rails)
            addRail(rail);
    }
    
    /**
     * Cycles through the palette. Because paintIndex starts at -1, the first rail gets index 0 and
     * the ninth gets index 0 again. The index is static, so all instances share and continue the
     * same rotation.
     */
    private int getPaintIndex() {
        paintIndex++;
        if (paintIndex == COLOR_COUNT)
            paintIndex = 0;
       return paintIndex; 
    }
    
    /**
     * Returns null for a rail that is not in the map.
     */
    public Paint getRailPaint(Rail rail) {
        return railPaintMap.get(rail);
    }

    private HashMap<Rail, Paint> railPaintMap = new HashMap<>();
    private ListChangeListener<Rail> railListener;
    
    private static final int COLOR_COUNT = 8;
    
    private static final Paint[] paintArray = new Paint[COLOR_COUNT];
    /**
     * Static, so it is not reset when a new utility is created.
     */
    private static int paintIndex = -1;

    static {
        initColorList();
    }
    
    private static void initColorList() {
        paintArray[0] = Paint.valueOf(Color.LIMEGREEN.toString());
        paintArray[1] = Paint.valueOf(Color.ORANGE.toString());
        paintArray[2] =  Paint.valueOf(Color.DODGERBLUE.toString());
        paintArray[3] =  Paint.valueOf(Color.RED.toString());
        paintArray[4] =  Paint.valueOf(Color.PURPLE.toString());
        paintArray[5] =  Paint.valueOf(Color.YELLOW.toString());
        paintArray[6] =  Paint.valueOf(Color.WHITE.toString());
        paintArray[7] =  Paint.valueOf(Color.YELLOWGREEN.toString());    
    }
}
