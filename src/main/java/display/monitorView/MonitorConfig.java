/*
 * Holds the monitor view's settings: the chosen layout type and an on/off flag for every filter
 * type. It stores them in user preferences and builds JavaFX grid panes whose row heights and
 * column widths follow which filters are shown. Two derived maps drive the layouts: one marks
 * filters that the user turned on and that some device on the relevant rails supports, the other
 * marks filters that some device supports at all. loadPreferences reads the saved view and
 * filters, then recomputes both maps from the rails picked in the power map, or from all rails
 * when none are picked. Each layout row or column is bound to the AND of both maps for its
 * filters, so it snaps to zero size as soon as its filters drop out, and the unbind helpers detach
 * those bindings again.
 */
package display.monitorView;

import app.ApplicationManager;

import display.systemDesignView.PowerMapManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.When;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;

import system.Device;
import system.FilterType;
import system.PowerSystem;
import system.Rail;

/**
 * Each instance owns its filter and visibility properties. The three property maps gain one entry
 * per filter type in init, and entries are only set, never replaced. Every binding built by the
 * layout methods therefore stays attached to the same property objects for the instance's life.
 */
public class MonitorConfig
{
	/**
	 * Each constant carries a display label that is also the text written to and matched against
	 * the saved preference. Changing a label means a previously saved view no longer matches, and
	 * the current view stays in place on load.
	 */
	public enum ViewType
	{
		LARGE_VIEW_VERTICAL("Large View - Vertical"),
		LARGE_VIEW_HORIZONTAL("Large View - Horizontal"),
		SMALL_VIEW_HORIZONTAL("Small View - Horizontal"),
		SINGLE_VIEW_VERTICAL("Single View - Vertical"),
		AUTO("Auto");
		
		/**
		 * Compared with equals in findViewType and loadViewPreferences; the constant's own name is
		 * never stored.
		 */
		public final String label;
		
		private ViewType( String label )
		{
			this.label = label;
		}	
	}
	
	/**
	 * Only sets defaults: the large vertical view, every filter on, and both visibility maps true
	 * for every filter type. Saved preferences are applied only when loadPreferences is called
	 * afterwards.
	 */
	public MonitorConfig()
	{
	  init();
	}
	
	/**
	 * Returned as the live property so callers can observe or bind to it; a new value is written
	 * to preferences only when savePreferences runs.
	 */
	public ObjectProperty<ViewType> viewTypeProperty()
	{
		return viewTypeProperty;
	}
	
	/**
	 * Linear scan comparing the exact, case-sensitive label. It returns null when nothing matches,
	 * for example for "AUTO", since the AUTO constant's label is "Auto".
	 */
	public ViewType findViewType( String label )
	{
		for ( ViewType viewType: ViewType.values() )
		{
			if ( viewType.label.equals( label ) )
			{
				return viewType;
			}
		}
		return null;
	}
	
	/**
	 * Looks up the user's on/off flag. A null key, as returned by findFilterType for an unknown
	 * name, finds no entry and yields null; loadFilterPreferences relies on this to skip unknown
	 * names.
	 */
	public BooleanProperty filterProperty( FilterType filterType )
	{
		return filterProperties.get( filterType );
	}
	
	/**
	 * Matches against each constant's toString, the same text saveFilterPreferences writes, so
	 * saved names round-trip; returns null when nothing matches.
	 */
	public FilterType findFilterType( String label )
	{
		for ( FilterType filterType: FilterType.values() )
		{
			if ( filterType.toString().equals( label ) )
			{
				return filterType;
			}
		}
		return null;
	}
	
	/**
	 * Changes only the user flags. Within this class, the two visibility maps keep their old
	 * values until loadFilterPreferences or checkFiliterVisibility recomputes them.
	 */
	public void setAllFilters( boolean value )
	{
		Iterator<BooleanProperty> i = filterProperties.values().iterator();
		while ( i.hasNext() )
		{
			i.next().set( value );
		}
	}
	
	/**
	 * The three maps are filled for every filter type here, before any layout method runs; those
	 * methods call get on specific types and depend on every entry being present.
	 */
	private void init()
	{
		// This default remains when no view has been saved or the saved label matches no constant.
		viewTypeProperty.set( ViewType.LARGE_VIEW_VERTICAL );
		
		for ( FilterType filterType: FilterType.values() )
		{
			filterProperties.put( filterType,  new SimpleBooleanProperty( true ) );
		}
		
		// Both visibility maps start true, so every row and column has its full size until the
		// device checks run.
		for (FilterType filterType : FilterType.values())
		{
			filterNodeVisibilityMap.put(filterType, new SimpleBooleanProperty(true));
			placeHolderVisibilityMap.put(filterType, new SimpleBooleanProperty(true));
		}
	}

	/**
	 * Order matters: filters must be loaded before checkFiliterVisibility, which reads each filter
	 * flag and overwrites the filter-node map. The placeholder check then marks which filters any
	 * device supports, regardless of the user's choice.
	 */
	public void loadPreferences()
	{
		loadViewPreferences();
		loadFilterPreferences();
		checkFiliterVisibility();
		
		checkPlaceHolderVisibility();
	}
	
	
	/**
	 * Reads the label under the VIEW key of the user preference node for this class's package.
	 * When no value is stored, or the stored text matches no label, the current view type is left
	 * unchanged.
	 */
	private void loadViewPreferences()
	{
		Preferences prefs = Preferences.userNodeForPackage( this.getClass() );
		
		String viewString = prefs.get( VIEW_LABEL, null );
		if ( viewString == null )
		{
			return;
		}
		
		for ( ViewType view : ViewType.values() )
		{
			if ( view.label.equals( viewString ) )
			{
				viewTypeProperty.set( view );
				break;
			}
		}
	}
	
	/**
	 * Reads the FILTER key as a comma-separated list of filter names. When the key is missing
	 * nothing changes, so a first run keeps all filters on.
	 */
	private void loadFilterPreferences()
	{
		Preferences prefs = Preferences.userNodeForPackage( this.getClass() );
		
		String filters = prefs.get( FILTER_LABEL, null );
		if ( filters == null )
		{
			return;
		}
		
		// Clearing every flag first means only the listed names end up on; a filter absent from
		// the stored list starts off.
		setAllFilters( false );
		
		// The escaped comma splits the same as a plain comma, and split drops trailing empty
		// pieces.
		String[] filterNames = filters.split( "\\," );
		for ( String filter: filterNames )
		{
			// An unrecognised name yields a null type and then a null property, which is skipped,
			// so stale names in the stored list are ignored.
			FilterType filterType = findFilterType( filter );
			BooleanProperty booleanProperty = filterProperty( filterType );
			if ( booleanProperty != null )
			{
				booleanProperty.set( true );
			}
		}
		
		// Copies the raw user flags into the filter-node map; loadPreferences then refines them
		// with the device support check.
		for (FilterType filterType : FilterType.values())
		{
			filterNodeVisibilityMap.get(filterType).set(filterProperty(filterType).get());
		}
	}

	/**
	 * Writes both values into the package's user preference node, the view first and then the
	 * filters.
	 */
	public void savePreferences()
	{
		saveViewPreferences();
		saveFilterPreferences();
	}
	
	/**
	 * Stores the label rather than the constant name, since that is what loadViewPreferences
	 * compares against.
	 */
	private void saveViewPreferences()
	{
		Preferences prefs = Preferences.userNodeForPackage( this.getClass() );
		prefs.put(VIEW_LABEL, viewTypeProperty.get().label);
	}
	
	/**
	 * Builds a comma-joined list of the enabled filters in enum declaration order. For example,
	 * with filters A, B and C declared in that order and only A and C on, the loop writes "A" and
	 * then ",C", storing "A,C". The first flag keeps a comma from leading the list.
	 */
	private void saveFilterPreferences()
	{
		Preferences prefs = Preferences.userNodeForPackage( this.getClass() );
		String filterString = "";
		
		boolean first = true;
		for ( FilterType filterType: FilterType.values() )
		{
			if ( filterProperties.get( filterType ).get() )
		    {
		    	if ( first )
		    	{
		    		first = false;
		    	}
		    	else
		    	{
		    		filterString = filterString  + ",";
		    	}
		    	// Concatenation uses the filter type's toString, the same text findFilterType
		    	// matches on load.
		    	filterString = filterString + filterType;
			 }
		}
		prefs.put(FILTER_LABEL, filterString);
	}
	
	/**
	 * Builds a one-column grid for the vertical large view with seventeen rows. Row i takes
	 * FilterNodeVerticalHeight[i] while any of its filters is both on and supported, and zero
	 * otherwise. Each number is read from the array once, when its binding is built, so later
	 * changes to the array affect only panes built afterwards.
	 */
	protected GridPane createVerticalPaneContentContraints()
	{
		GridPane contentPane = new GridPane();
		contentPane.setHgap( 0 );
		contentPane.setVgap( 2 );
		contentPane.setPadding(new Insets(0, 5, 0, 5));
		
		ColumnConstraints col0 = new ColumnConstraints();
		// The single column is fixed at 157 and never grows, so extra width in the parent is not
		// handed to it.
		col0.setPrefWidth( 157 );
		col0.hgrowProperty().set( Priority.NEVER );  
		
		contentPane.getColumnConstraints().addAll( col0 );
		
		// each row collapses to zero height when none of its filters is shown
		RowConstraints row = new RowConstraints();
		// Row 0 is shared by ENABLE_COMMAND and ENABLE_STATUS, so it keeps 22 from index 0 while
		// either one is shown.
		row.prefHeightProperty().bind(
				new When(filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND).and(
						placeHolderVisibilityMap.get(FilterType.ENABLE_COMMAND)).or
							(filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS).and(
									placeHolderVisibilityMap.get(FilterType.ENABLE_STATUS)))).then(
						FilterNodeVerticalHeight[0]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add( row );

		row = new RowConstraints();
		row.prefHeightProperty().bind(
				new When(filterNodeVisibilityMap.get(FilterType.POWER_GOOD).and(
						placeHolderVisibilityMap.get(FilterType.POWER_GOOD))).then(
						FilterNodeVerticalHeight[1]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_COMMAND))).then(
						FilterNodeVerticalHeight[2]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		// ON_OFF_CONFIG gets a taller row, 50 from index 3.
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG).and(
				placeHolderVisibilityMap.get(FilterType.ON_OFF_CONFIG))).then(
						FilterNodeVerticalHeight[3]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING))).then(
						FilterNodeVerticalHeight[4]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		// Worked example: with VOUT_READ off and VOUT_STATUS on and supported, the second AND is
		// true, so this row is 100 high from index 5. With both off it drops to 0.
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_READ)).or(
						filterNodeVisibilityMap.get(FilterType.VOUT_STATUS).and(
								placeHolderVisibilityMap.get(FilterType.VOUT_STATUS)))).then(FilterNodeVerticalHeight[5]).otherwise(
										ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IOUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.IOUT_READ)).or(
								filterNodeVisibilityMap.get(FilterType.IOUT_STATUS).and(
										placeHolderVisibilityMap.get(FilterType.IOUT_STATUS)))).then(FilterNodeVerticalHeight[6]).otherwise(
												ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		// VSHUNT_READ shares row 7 with the input voltage filters, so the row stays open while any
		// one of the three shows.
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VIN_READ).and(
				placeHolderVisibilityMap.get(FilterType.VIN_READ)).or(
								filterNodeVisibilityMap.get(FilterType.VIN_STATUS).and(
										placeHolderVisibilityMap.get(FilterType.VIN_STATUS))).or(
										filterNodeVisibilityMap.get(FilterType.VSHUNT_READ).and(
								placeHolderVisibilityMap.get(FilterType.VSHUNT_READ)))).then(FilterNodeVerticalHeight[7]).otherwise(
										ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IIN_READ).and(
				placeHolderVisibilityMap.get(FilterType.IIN_READ)).or(
								filterNodeVisibilityMap.get(FilterType.IIN_STATUS).and(
										placeHolderVisibilityMap.get(FilterType.IIN_STATUS))).or(
										filterNodeVisibilityMap.get(FilterType.VAUX_READ).and(
								placeHolderVisibilityMap.get(FilterType.VAUX_READ)))).then(FilterNodeVerticalHeight[8]).otherwise(
										ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		// Four filters share row 9; the row collapses only when all four are hidden or
		// unsupported.
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VMON_READ).and(
				placeHolderVisibilityMap.get(FilterType.VMON_READ)).or(
								filterNodeVisibilityMap.get(FilterType.VMON_STATUS).and(
										placeHolderVisibilityMap.get(FilterType.VMON_STATUS))).or(
										filterNodeVisibilityMap.get(FilterType.PIN_READ).and(
								placeHolderVisibilityMap.get(FilterType.PIN_READ))).or(
										filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ).and(
										placeHolderVisibilityMap.get(FilterType.VAUXSHUNT_READ)))).then(
										FilterNodeVerticalHeight[9]).otherwise(
											ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.POUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.POUT_READ))).then(
						FilterNodeVerticalHeight[10]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		row = new RowConstraints();

		// The three temperature filters share row 11, which is 60 high from index 11.
		row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.TEMP_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.TEMP_STATUS)).or(
						filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ).and(
								placeHolderVisibilityMap.get(FilterType.INT_TEMP_READ))).or(
										filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ).and(
								placeHolderVisibilityMap.get(FilterType.EXT_TEMP_READ)))).then(
										FilterNodeVerticalHeight[11]).otherwise(
								ZERO_DIMENSION_PROPERTY));
	    contentPane.getRowConstraints().add(row);
	    
	    row = new RowConstraints();
	    // Rows 12 to 16 each serve one filter and take 28 from the array.
	    row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE).and(
				placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE))).then(
						FilterNodeVerticalHeight[12]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);
		
		row = new RowConstraints();
	    row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ).and(
				placeHolderVisibilityMap.get(FilterType.SWITCHING_FREQ))).then(
						FilterNodeVerticalHeight[13]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);
		
		row = new RowConstraints();
	    row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.NPHASE).and(
				placeHolderVisibilityMap.get(FilterType.NPHASE))).then(
						FilterNodeVerticalHeight[14]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);
		
		row = new RowConstraints();
	    row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE).and(
				placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE))).then(
						FilterNodeVerticalHeight[15]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);
		
		row = new RowConstraints();
	    row.prefHeightProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.EFFICIENCY).and(
				placeHolderVisibilityMap.get(FilterType.EFFICIENCY))).then(
						FilterNodeVerticalHeight[16]).otherwise(
								ZERO_DIMENSION_PROPERTY));
		contentPane.getRowConstraints().add(row);

		return contentPane;	
	}
	
	/**
	 * Builds the horizontal large-view grid: one row that never grows and eight columns, bound in
	 * order to FilterNodeHorizontalWidth[1] through [8], or zero when none of a column's filters
	 * shows. Padding is 11 on top and 2 elsewhere, with 2 between columns and content aligned top
	 * centre.
	 */
	protected GridPane createHorizontalPaneContentContraints()
	{
		GridPane contentPane = new GridPane();
		contentPane.setHgap( 2 );
		contentPane.setVgap( 0 );
		contentPane.setPadding(new Insets( 11, 2, 2, 2));
		contentPane.setAlignment( Pos.TOP_CENTER );
	
		RowConstraints row0 = new RowConstraints();
		row0.vgrowProperty().set( Priority.NEVER );
		
		contentPane.getRowConstraints().addAll( row0 );

		// each column collapses to zero width when none of its filters is shown
		ColumnConstraints column = new ColumnConstraints();
		// The first column, for VOUT_READ or VOUT_STATUS, reads index 1 of the width array, not
		// index 0.
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_READ)).or(filterNodeVisibilityMap.get(FilterType.VOUT_STATUS).and(
              placeHolderVisibilityMap.get(FilterType.VOUT_STATUS)))).then(FilterNodeHorizontalWidth[1]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IOUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.IOUT_READ)).or(filterNodeVisibilityMap.get(FilterType.IOUT_STATUS).and(
                placeHolderVisibilityMap.get(FilterType.IOUT_STATUS)))).then(FilterNodeHorizontalWidth[2]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add(column);

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VIN_READ).and(
				placeHolderVisibilityMap.get(FilterType.VIN_READ)).or(
				filterNodeVisibilityMap.get(FilterType.VIN_STATUS).and(placeHolderVisibilityMap.get(FilterType.VIN_STATUS))).or(
                filterNodeVisibilityMap.get(FilterType.VSHUNT_READ).and(placeHolderVisibilityMap.get(FilterType.VSHUNT_READ)))).then(
            		FilterNodeHorizontalWidth[3]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IIN_READ).and(placeHolderVisibilityMap.get(FilterType.IIN_READ)).or(
				filterNodeVisibilityMap.get(FilterType.IIN_STATUS).and(placeHolderVisibilityMap.get(FilterType.IIN_STATUS))).or(
                filterNodeVisibilityMap.get(FilterType.VAUX_READ).and(placeHolderVisibilityMap.get(FilterType.VAUX_READ)))).then(
            		FilterNodeHorizontalWidth[4]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VMON_READ).and(placeHolderVisibilityMap.get(FilterType.VMON_READ)).or(
				filterNodeVisibilityMap.get(FilterType.VMON_STATUS).and(placeHolderVisibilityMap.get(FilterType.VMON_STATUS))).or(
						filterNodeVisibilityMap.get(FilterType.PIN_READ).and(placeHolderVisibilityMap.get(FilterType.PIN_READ))).or(
                filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ).and(placeHolderVisibilityMap.get(FilterType.VAUXSHUNT_READ)))).then(
            		FilterNodeHorizontalWidth[5]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.POUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.POUT_READ))).then(FilterNodeHorizontalWidth[6]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
    
		column = new ColumnConstraints();
		

		// This column serves five filters, the three temperature ones plus duty cycle and
		// switching frequency, so it keeps its 152 width while any one of them shows.
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.TEMP_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.TEMP_STATUS)).or(
                 filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ).and(placeHolderVisibilityMap.get(FilterType.INT_TEMP_READ))).or(
		         filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ).and(placeHolderVisibilityMap.get(FilterType.EXT_TEMP_READ))).or(
		         filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE).and(placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE))).or(
		         filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ).and(
		        		 placeHolderVisibilityMap.get(FilterType.SWITCHING_FREQ)))).then(FilterNodeHorizontalWidth[7]).otherwise(
		        				 ZERO_DIMENSION_PROPERTY));
        contentPane.getColumnConstraints().add( column );
        
        column = new ColumnConstraints();
		// The last column groups phase count, CPU power state and efficiency.
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.NPHASE).and(placeHolderVisibilityMap.get(FilterType.NPHASE)).or(
				filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE).and(placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE))).or(
                filterNodeVisibilityMap.get(FilterType.EFFICIENCY).and(placeHolderVisibilityMap.get(FilterType.EFFICIENCY)))).then(
            		FilterNodeHorizontalWidth[8]).otherwise(
            				ZERO_DIMENSION_PROPERTY));
        contentPane.getColumnConstraints().add( column );
    
		return contentPane;
	}
	
	/**
	 * Builds the one-row small-view grid of twenty-two columns. Four single-filter columns use
	 * FilterNodeSmallWidth[0] to [3], then comes one status column sized by the given embedded
	 * pane, then seventeen single-filter reading columns use [12] to [28]. Indices 4 to 11 belong
	 * to the eight columns built by createEmbededSmallPaneStatusContentContraints.
	 */
	protected GridPane createSmallPaneContentContraints( GridPane embededeGridPane )
	{
		GridPane contentPane = new GridPane();
		contentPane.setVgap( 0 );
		contentPane.setPadding(new Insets(0, 4, 0, 4));
		
	
		RowConstraints row0 = new RowConstraints();
		// A fixed row height of 23 that never grows keeps the strip to one line.
		row0.setPrefHeight( 23 );
		row0.vgrowProperty().set( Priority.NEVER );
		
		contentPane.getRowConstraints().addAll( row0 );

		// each column collapses to zero width when its filter is not shown
		ColumnConstraints column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_COMMAND).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_COMMAND))).then(FilterNodeSmallWidth[0]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_MARGINING).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_MARGINING))).then(FilterNodeSmallWidth[1]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.ON_OFF_CONFIG).and(
				placeHolderVisibilityMap.get(FilterType.ON_OFF_CONFIG))).then(FilterNodeSmallWidth[2]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.ENABLE_COMMAND).and(
				placeHolderVisibilityMap.get(FilterType.ENABLE_COMMAND))).then(FilterNodeSmallWidth[3]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		// Unlike the fixed numbers in the other columns, this width is an observable, so the
		// column follows later changes to the embedded pane's preferred width while the condition
		// holds.
		column = new ColumnConstraints();
		// the status column takes the embedded pane's width while any status filter is shown
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.ENABLE_STATUS)).or(
				filterNodeVisibilityMap.get(FilterType.POWER_GOOD).and(placeHolderVisibilityMap.get(FilterType.POWER_GOOD))).or(
				filterNodeVisibilityMap.get(FilterType.VOUT_STATUS).and(placeHolderVisibilityMap.get(FilterType.VOUT_STATUS))).or(
				filterNodeVisibilityMap.get(FilterType.IOUT_STATUS).and(placeHolderVisibilityMap.get(FilterType.IOUT_STATUS))).or(
			    filterNodeVisibilityMap.get(FilterType.VIN_STATUS).and(placeHolderVisibilityMap.get(FilterType.VIN_STATUS))).or(
			    filterNodeVisibilityMap.get(FilterType.IIN_STATUS).and(placeHolderVisibilityMap.get(FilterType.IIN_STATUS))).or(
			    filterNodeVisibilityMap.get(FilterType.VMON_STATUS).and(placeHolderVisibilityMap.get(FilterType.VMON_STATUS))).or(
				filterNodeVisibilityMap.get(FilterType.TEMP_STATUS).and(placeHolderVisibilityMap.get(FilterType.TEMP_STATUS)))).then(
            		embededeGridPane.prefWidthProperty()).otherwise(
        				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		
		// From here each column maps to one filter and one array slot, starting at index 12
		// because slots 4 to 11 serve the embedded status pane.
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_READ))).then(FilterNodeSmallWidth[12]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IOUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.IOUT_READ))).then(FilterNodeSmallWidth[13]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VIN_READ).and(
				placeHolderVisibilityMap.get(FilterType.VIN_READ))).then(FilterNodeSmallWidth[14]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IIN_READ).and(
				placeHolderVisibilityMap.get(FilterType.IIN_READ))).then(FilterNodeSmallWidth[15]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VMON_READ).and(
				placeHolderVisibilityMap.get(FilterType.VMON_READ))).then(FilterNodeSmallWidth[16]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VSHUNT_READ).and(
				placeHolderVisibilityMap.get(FilterType.VSHUNT_READ))).then(FilterNodeSmallWidth[17]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VAUX_READ).and(
				placeHolderVisibilityMap.get(FilterType.VAUX_READ))).then(FilterNodeSmallWidth[18]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VAUXSHUNT_READ).and(
				placeHolderVisibilityMap.get(FilterType.VAUXSHUNT_READ))).then(FilterNodeSmallWidth[19]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.PIN_READ).and(
				placeHolderVisibilityMap.get(FilterType.PIN_READ))).then(FilterNodeSmallWidth[20]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.POUT_READ).and(
				placeHolderVisibilityMap.get(FilterType.POUT_READ))).then(FilterNodeSmallWidth[21]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.INT_TEMP_READ).and(
				placeHolderVisibilityMap.get(FilterType.INT_TEMP_READ))).then(FilterNodeSmallWidth[22]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.EXT_TEMP_READ).and(
				placeHolderVisibilityMap.get(FilterType.EXT_TEMP_READ))).then(FilterNodeSmallWidth[23]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.DUTY_CYCLE).and(
				placeHolderVisibilityMap.get(FilterType.DUTY_CYCLE))).then(FilterNodeSmallWidth[24]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.SWITCHING_FREQ).and(
				placeHolderVisibilityMap.get(FilterType.SWITCHING_FREQ))).then(FilterNodeSmallWidth[25]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.NPHASE).and(
				placeHolderVisibilityMap.get(FilterType.NPHASE))).then(FilterNodeSmallWidth[26]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.CPU_POWER_STATE).and(
				placeHolderVisibilityMap.get(FilterType.CPU_POWER_STATE))).then(FilterNodeSmallWidth[27]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.EFFICIENCY).and(
				placeHolderVisibilityMap.get(FilterType.EFFICIENCY))).then(FilterNodeSmallWidth[28]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		return contentPane;
	}
	
	/**
	 * Builds the grid for the small view's status column: one row 23 high and eight columns, one
	 * per status filter, each sized from FilterNodeSmallWidth[4] to [11] or zero. The gap between
	 * columns comes from SmallMonitorPane.SPACING.
	 */
	protected GridPane createEmbededSmallPaneStatusContentContraints()
	{
		GridPane contentPane = new GridPane();
		contentPane.setHgap( SmallMonitorPane.SPACING );
		
		contentPane.setVgap( 0 );
		contentPane.setPadding(new Insets(0, 4, 0, 4));
		
		RowConstraints row0 = new RowConstraints();
		row0.setPrefHeight( 23 );
		row0.vgrowProperty().set( Priority.NEVER );
		
		contentPane.getRowConstraints().addAll( row0 );
		
		ColumnConstraints column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.ENABLE_STATUS))).then(FilterNodeSmallWidth[4]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.POWER_GOOD).and(
				placeHolderVisibilityMap.get(FilterType.POWER_GOOD))).then(FilterNodeSmallWidth[5]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VOUT_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.VOUT_STATUS))).then(FilterNodeSmallWidth[6]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IOUT_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.IOUT_STATUS))).then(FilterNodeSmallWidth[7]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VIN_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.VIN_STATUS))).then(FilterNodeSmallWidth[8]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.IIN_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.IIN_STATUS))).then(FilterNodeSmallWidth[9]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );
		
		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.VMON_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.VMON_STATUS))).then(FilterNodeSmallWidth[10]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		column = new ColumnConstraints();
		column.prefWidthProperty().bind(new When(filterNodeVisibilityMap.get(FilterType.TEMP_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.TEMP_STATUS))).then(FilterNodeSmallWidth[11]).otherwise(
            		  				ZERO_DIMENSION_PROPERTY));
		contentPane.getColumnConstraints().add( column );

		return contentPane;
	}
	
	/**
	 * Unbinds the width of every column in the grid, bound or not; unbind on an unbound property
	 * does nothing. Afterwards the widths stop following the filter maps and can be set directly,
	 * which JavaFX rejects while they are bound.
	 */
	protected void unbindGridPaneColumnConstraints( GridPane contentPane )
	{	
		Iterator i = contentPane.getColumnConstraints().iterator();
		while ( i.hasNext() )
		{
			ColumnConstraints columnConstraint = ((ColumnConstraints)i.next());
			columnConstraint.prefWidthProperty().unbind();
		}
	}
	
	/**
	 * Row counterpart for heights, as used by the vertical pane. The raw Iterator needs a cast per
	 * element because it has no type argument.
	 */
	protected void unbindGridPaneRowConstraints( GridPane contentPane )
	{	
		Iterator i = contentPane.getRowConstraints().iterator();
		while ( i.hasNext() )
		{
			RowConstraints constraint = ((RowConstraints)i.next());
			constraint.prefHeightProperty().unbind();
		}
	}
	
	/**
	 * Creates a blank label that takes space only while the property is true. Visible and managed
	 * are bound together, so when false the label is hidden and also left out of its parent's
	 * layout.
	 */
	protected Label createPlaceHolder( BooleanProperty property )
	{
		Label label = new Label( " " );
		label.visibleProperty().bind( property );
		label.managedProperty().bind( property );
		return label;
	}
	
	/**
	 * Same as the property version but driven by a composite condition, such as the OR returned by
	 * getSmallViewStatusPaneBinding.
	 */
	protected Label createPlaceHolder( BooleanBinding booleanBinding )
	{
		Label label = new Label( " " );
		label.visibleProperty().bind( booleanBinding );
		label.managedProperty().bind( booleanBinding );
		return label;
	}
	
	/**
	 * Detaches both bindings made by createPlaceHolder, so the label stops following the condition
	 * and its visibility can be set directly.
	 */
	protected void unbindPlaceHolderVisibility( Label label )
	{
		label.visibleProperty().unbind();
		label.managedProperty().unbind();
	}
	
	/**
	 * Binding managed along with visible makes a hidden widget give up its grid space too,
	 * matching the zero-sized rows and columns.
	 */
	protected void bindWidgetNodeProperties( Node node, BooleanProperty property )
	{
		node.visibleProperty().bind( property );
		node.managedProperty().bind( property );
	}
	
	protected void bindWidgetNodeProperties( Node node, BooleanBinding booleanBinding )
	{
		node.visibleProperty().bind( booleanBinding );
		node.managedProperty().bind( booleanBinding );
	}
	
	/**
	 * Undoes either bindWidgetNodeProperties overload.
	 */
	protected void unbindNodeVisibility( Node node )
	{
		node.visibleProperty().unbind();
		node.managedProperty().unbind();
	}
	
	/**
	 * Marks, for each filter type, whether at least one device type on the selected rails supports
	 * it, using all rails of the power system when none are selected; the user's flags play no
	 * part. With no devices found, every filter is marked false and every bound row and column
	 * collapses.
	 */
	protected void checkPlaceHolderVisibility()
	{
		List<Rail> listRail = PowerMapManager.getInstance().getSelectedRails();
		Map<String, Device> deviceMap = null;
		// An empty selection in the power map means the whole system is checked.
		if (listRail.size() > 0)
		{
			deviceMap = getRailDeviceMap(listRail);
		}
		else
		{
			deviceMap = getRailDeviceMap(
					ApplicationManager.getInstance().getPowerSystem().getRails());
		}

		for (FilterType filterType : FilterType.values())
		{
			boolean bIncluded = false;
			// Each device stands for its whole device type, because getRailDeviceMap keeps one
			// device per type.
			for (Device device : deviceMap.values())
			{
				// some device types use a different command for the same filter
				if (filterType.commandName.equals("READ_TEMPERATURE_1")
						&& (device.getDeviceType().contains("ISL8270") || device
								.getDeviceType().contains("ISL8271")))
				{
					// The command name is a field on the shared enum constant. It is swapped to
					// the device-specific name only around the includesFilterType call and put
					// back straight after, so later devices and later filters see the generic name
					// again.
					filterType.commandName = "READ_INTERNAL_TEMP";
					// Once bIncluded is true, the || short-circuits and includesFilterType is not
					// called again for this filter.
					bIncluded = bIncluded || device.includesFilterType(filterType);
					filterType.commandName = "READ_TEMPERATURE_1";
				}
				else if ((filterType.commandName.equals("READ_TEMPERATURE_1")
						&& (device.getDeviceType().contains("ISL68200") || device
								.getDeviceType().contains("ISL68201"))))
				{
					filterType.commandName = "READ_TEMP";
					bIncluded = bIncluded || device.includesFilterType(filterType);
					filterType.commandName = "READ_TEMPERATURE_1";
				}
				else if ((filterType.commandName.equals("READ_FREQUENCY")
						&& (device.getDeviceType().contains("ISL68200") || device
								.getDeviceType().contains("ISL68201"))))
				{
					filterType.commandName = "FREQUENCY_SWITCH";
					bIncluded = bIncluded || device.includesFilterType(filterType);
					filterType.commandName = "READ_FREQUENCY";
				}
				else if (filterType.commandName.equals("READ_TEMPERATURE_2")
						&& (device.getDeviceType().contains("ISL8270") || device
								.getDeviceType().contains("ISL8271")))
				{
					filterType.commandName = "READ_EXTERNAL_TEMP";
					bIncluded = bIncluded || device.includesFilterType(filterType);
					filterType.commandName = "READ_TEMPERATURE_2";

				}
				else
				{
					// Device types without a special case are asked using the filter's own command
					// name.
					bIncluded = bIncluded || device.includesFilterType(filterType);
				}
			}

			// if none of the device types have this filter, don't show
			// this filter on the pane
			placeHolderVisibilityMap.get(filterType).set(bIncluded);
		}
	}

	/**
	 * Runs the same device lookup as checkPlaceHolderVisibility, but only for filters the user
	 * turned on; a filter that is off is set false without asking any device. For example, a
	 * filter that is on, with two device types where only the second reports support, ends up
	 * true.
	 */
	protected void checkFiliterVisibility()
	{
		List<Rail> listRail = PowerMapManager.getInstance().getSelectedRails();
		Map<String, Device> deviceMap = null;
		if (listRail.size() > 0)
		{
			deviceMap = getRailDeviceMap(listRail);
		}
		else
		{
			deviceMap = getRailDeviceMap(
					ApplicationManager.getInstance().getPowerSystem().getRails());
		}

		for (FilterType filterType : FilterType.values())
		{
			if (filterProperty(filterType).get())
			{
				boolean bIncluded = false;
				for (Device device : deviceMap.values())
				{
					// These substitutions repeat those in checkPlaceHolderVisibility; a special
					// case present in only one of the two methods makes the two maps disagree for
					// that device type.
					if (filterType.commandName.equals("READ_TEMPERATURE_1")
							&& (device.getDeviceType().contains("ISL8270") || device
									.getDeviceType().contains("ISL8271")))
					{
						filterType.commandName = "READ_INTERNAL_TEMP";
						bIncluded = bIncluded || device.includesFilterType(filterType);
						filterType.commandName = "READ_TEMPERATURE_1";
					}
					else if ((filterType.commandName
							.equals("READ_TEMPERATURE_1") && (device
							.getDeviceType().contains("ISL68200") || device
							.getDeviceType().contains("ISL68201"))))
					{
						filterType.commandName = "READ_TEMP";
						bIncluded = bIncluded || device.includesFilterType(filterType);
						filterType.commandName = "READ_TEMPERATURE_1";
					}
					else if ((filterType.commandName
							.equals("READ_FREQUENCY") && (device
							.getDeviceType().contains("ISL68200") || device
							.getDeviceType().contains("ISL68201"))))
					{
						filterType.commandName = "FREQUENCY_SWITCH";
						bIncluded = bIncluded || device.includesFilterType(filterType);
						filterType.commandName = "READ_FREQUENCY";
					}
					else if (filterType.commandName.equals("READ_TEMPERATURE_2")
							&& (device.getDeviceType().contains("ISL8270") || device
									.getDeviceType().contains("ISL8271")))
					{
						filterType.commandName = "READ_EXTERNAL_TEMP";
						bIncluded = bIncluded || device.includesFilterType(filterType);
						filterType.commandName = "READ_TEMPERATURE_2";
					}
					else
					{
						bIncluded = bIncluded || device.includesFilterType(filterType);
					}
				}

				filterNodeVisibilityMap.get(filterType).set(bIncluded);
			}
			else
			{
				filterNodeVisibilityMap.get(filterType).set(false);
			}
		}
	}
	
	/**
	 * Gathers the devices of every given rail, keyed by device type. A type found on several
	 * rails, or several times on one rail, is kept once, with the last device met replacing
	 * earlier ones. An empty list gives an empty map, and the order of values is unspecified
	 * because the map is a HashMap.
	 */
	private Map<String, Device> getRailDeviceMap( List<Rail> rails )
	{
		PowerSystem system = PowerSystem.getInstance();
        Map<String, Device> deviceMap = new HashMap<String, Device>();
        for ( Rail rail : rails )
        {
        	for ( Device device : system.getDevices( rail ) )
        	{
        		// one device is kept per device type
        		deviceMap.put( device.getDeviceType(), device );
        	}
        }
					
		return deviceMap;
	}
	
	/**
	 * ORs the eight status filters, each counted only when both on and supported. This is the same
	 * condition as the small view's status column, so a node bound to it appears exactly when that
	 * column has width. Each call builds a new binding object.
	 */
	protected BooleanBinding getSmallViewStatusPaneBinding()
	{
		BooleanBinding orBinding = filterNodeVisibilityMap.get(FilterType.ENABLE_STATUS).and(
	            placeHolderVisibilityMap.get(FilterType.ENABLE_STATUS)).or(
			    filterNodeVisibilityMap.get(FilterType.POWER_GOOD).and(
			    placeHolderVisibilityMap.get(FilterType.POWER_GOOD))).or(
			    filterNodeVisibilityMap.get(FilterType.VOUT_STATUS).and(
			    placeHolderVisibilityMap.get(FilterType.VOUT_STATUS))).or(
			    filterNodeVisibilityMap.get(FilterType.IOUT_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.IOUT_STATUS))).or(
				filterNodeVisibilityMap.get(FilterType.VIN_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.VIN_STATUS))).or(
				filterNodeVisibilityMap.get(FilterType.IIN_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.IIN_STATUS))).or(
				filterNodeVisibilityMap.get(FilterType.VMON_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.VMON_STATUS))).or(
				filterNodeVisibilityMap.get(FilterType.TEMP_STATUS).and(
				placeHolderVisibilityMap.get(FilterType.TEMP_STATUS)));

		return orBinding;	
	}


	/**
	 * Row heights for the vertical view, indexed by row number 0 to 16. Bindings copy each number
	 * when they are built.
	 */
	public static double[] FilterNodeVerticalHeight = {22, 22, 22, 50, 22, 
		100, 100, 100, 100, 100, 100, 60, 28, 28, 28, 28, 28};          // vertical heights

	/**
	 * Column widths for the horizontal view; createHorizontalPaneContentContraints reads entries 1
	 * to 8.
	 */
	public static double[] FilterNodeHorizontalWidth = {152, 152, 152, 152, 152, 
		152, 152, 152, 152};          // horizontal widths
	
	// small pane
	public static double[] FilterNodeSmallWidth = {75, 75, 152,  20,  20, 20,     // small view widths
		                                        30, 30, 30, 30, 30, 20,  
		                                        55, 55, 55, 55, 55, 55, 55,
		                                        55, 55, 55, 55, 55, 55, 55,
		                                        55, 55, 55};
	
	/**
	 * Per filter, true when at least one device type on the relevant rails supports it, whatever
	 * the user chose; set by checkPlaceHolderVisibility.
	 */
	protected final HashMap<FilterType, BooleanProperty> placeHolderVisibilityMap = new HashMap<FilterType, BooleanProperty>();
	/**
	 * Per filter, true when the user has it on and a device supports it, as set by
	 * checkFiliterVisibility. loadFilterPreferences first sets it to the raw flag.
	 */
	protected final HashMap<FilterType, BooleanProperty> filterNodeVisibilityMap    = new HashMap<FilterType, BooleanProperty>();
	
	/**
	 * Shared by every collapsed row and column of every instance; it is never set here, so those
	 * sizes stay at zero.
	 */
	protected static final DoubleProperty ZERO_DIMENSION_PROPERTY = new SimpleDoubleProperty( 0 );

	// constants
	protected static final String ZILKER_DEVICE_TYPE_PREFIX = "ZL";
		
	/**
	 * Starts empty and receives LARGE_VIEW_VERTICAL from init.
	 */
	private SimpleObjectProperty<ViewType> viewTypeProperty = new SimpleObjectProperty<ViewType>();
	/**
	 * The user's on/off choice per filter, the only filter state that is saved.
	 */
	private HashMap<FilterType, BooleanProperty> filterProperties = new HashMap<FilterType, BooleanProperty>();
	
	/**
	 * Keys under the package's user preference node; renaming one leaves values saved under the
	 * old key unread.
	 */
	private static final String VIEW_LABEL   = "VIEW";
	private static final String FILTER_LABEL = "FILTER";
		
}
