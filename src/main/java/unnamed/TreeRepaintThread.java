/*
 * A daemon worker that repaints tree nodes on the Swing event thread. enqueue pushes a node and
 * its tree onto a shared stack under lock and wakes the worker. run drains the stack, handing each
 * entry to a TreeNodeRefresher through invokeAndWait, then waits up to five seconds for more. The
 * thread must be started before enqueue is called, and once a wait ends with the stack empty the
 * loop stops.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

public final class TreeRepaintThread extends Thread implements TreeOwner
{
    private volatile boolean alive;
    private ToolbarHost owner;

    private Object lock;
    private volatile Stack pending = new Stack();
    public final MouseHandler ui;

    public TreeRepaintThread( MouseHandler ui, ToolbarHost owner )
    {
        super( TypeNameStrings.decodeString( "" ) );
        this.ui = ui;

        lock = new Object();
        alive = true;
        setDaemon( true );
        this.owner = owner;
    }

    @Override
    public void run()
    {
        while ( alive )
        {
            ui.scheduleRefresh();

            // Newest entries are popped first, because the stack is last in, first out.
            while ( pending.size() > 0 )
            {

                TreeContext context = ( ( TreeContext ) pending.pop() );
                Runnable treeRepainter = new TreeNodeRefresher( this, context.tree, context.state );

                try
                {
                    // Blocks this worker until the event thread has run the refresher; failures
                    // are printed and the next entry is tried.
                    SwingUtilities.invokeAndWait( treeRepainter );
                }
                catch ( InterruptedException e )
                {
                    e.printStackTrace();
                }
                catch ( InvocationTargetException e )
                {
                    e.printStackTrace();
                }
            }

            ui.updateLater();

            try
            {
                try
                {
                    synchronized ( lock )
                    {

                        lock.wait( 5000 );

                    }

                    // stop once nothing arrived while waiting
                    if ( pending.size() == 0 )
                    {
                        alive = false;
                    }

                }
                catch ( InterruptedException e )
                {
                    e.printStackTrace();
                }
            }
            finally
            {
            }

        }
    }

    public void enqueue( FileNode current, JTree relatedTree )
    {

        // isAlive is Thread's own check, so a call before start or after run returns throws.
        if ( !isAlive() )
        {
            throw new IllegalArgumentException( Point3D2.decryptString( "" ) );
        }

        synchronized ( lock )
        {
            // The worker has already decided to stop, so the entry is dropped without error.
            if ( alive == false )
            {
                return;
            }

            pending.addElement( new TreeContext( current, relatedTree ) );
            lock.notifyAll();
        }
    }
}
