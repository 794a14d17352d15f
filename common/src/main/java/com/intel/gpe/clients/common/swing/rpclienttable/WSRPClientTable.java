/*
 * Shows ClientWrapper entries in a configurable table backed by a WSRPClientTableModel, which this
 * class reads and changes through its model field. Adding skips wrappers already present, and
 * removing looks the wrapper up by its row. The selection methods map selected rows to entries by
 * their position in the model's list. An optional Updater, which can be set at any time, is run
 * over every entry by updateEntries.
 */
package com.intel.gpe.clients.common.swing.rpclienttable;

import com.intel.gpe.clients.api.Client;
import com.intel.gpe.clients.api.WSRPClient;
import com.intel.gpe.clients.common.clientwrapper.ClientSelection;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.clientwrapper.Updater;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.ConfigurableTable;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.ITableEntry;

import java.util.ArrayList;
import java.util.List;

public class WSRPClientTable<ClientType extends WSRPClient, RepresentationType extends ITableEntry> extends ConfigurableTable implements ClientSelection<ClientType, RepresentationType> {

    /**
     * Field initializers run after the super(...) call, so this cast reads the model only once the
     * superclass constructor has finished, and getModel() must return a WSRPClientTableModel.
     */
    private WSRPClientTableModel<ClientType, RepresentationType> model = (WSRPClientTableModel<ClientType, RepresentationType>) this.getModel();
    private Updater<ClientWrapper<ClientType, RepresentationType>> updater;

    /**
     * Leaves the updater null, so updateEntries does nothing until setUpdater is called.
     */
    public WSRPClientTable(IConfigurable parent, INode name, String[] columnIdentifiers) {
        super(parent, name, new WSRPClientTableModel<ClientType, RepresentationType>(columnIdentifiers));
    }

    public WSRPClientTable(IConfigurable parent, INode name, String[] columnIdentifiers, Updater<ClientWrapper<ClientType, RepresentationType>> updater) {
        super(parent, name, new WSRPClientTableModel<ClientType, RepresentationType>(columnIdentifiers));
        this.updater = updater;
    }

    public void addEntry(ClientWrapper<ClientType, RepresentationType> client) {
        // Duplicates are detected by the wrapper's equals, so an equal wrapper is not added a
        // second time.
        if (!model.containsEntry(client)) {
            model.addEntry(client);
        }
    }

    public void removeEntry(ClientWrapper<ClientType, RepresentationType> client) {
        int i = model.findRowIndex(client);
        // A result of -1 means the wrapper is not in the model, so removing it does nothing.
        if (i != -1) {
            model.removeEntry(i);
        }
    }

    public void updateEntries(Client client) {
        if (updater == null) {
            return;
        }
        List<ClientWrapper<ClientType, RepresentationType>> entries = model.getData();
        for (ClientWrapper<ClientType, RepresentationType> clientWrapper : entries) {
            // A failing entry is reported through the given client and the loop goes on with the
            // rest, so client must not be null if any update can throw.
            try {
                updater.update(clientWrapper);
            } catch (Throwable e) {
                client.showException("Unable to update table entry " + clientWrapper.getCache(), e);
            }
        }
    }

    public List<ClientWrapper<ClientType, RepresentationType>> getSelectedItems() {
        int[] rows = this.getSelectedRows();
        List<ClientWrapper<ClientType, RepresentationType>> result = new ArrayList<ClientWrapper<ClientType, RepresentationType>>();
        // Selected row indices are used directly as positions in the model's entry list, and no
        // selection yields an empty list.
        for (int i = 0; i < rows.length; i++) {
            result.add(model.getData().get(rows[i]));
        }
        return result;
    }

    public ClientWrapper<ClientType, RepresentationType> getSelection() {
        // Returns null when the model is empty or no row is selected; otherwise it returns the
        // entry at the first selected row.
        if ((!model.getData().isEmpty()) && (this.getSelectedRow() != -1)) {
            return model.getData().get(this.getSelectedRow());
        }
        return null;
    }

    public void clear() {
        while (this.getRowCount() > 0) {
            model.clear();
        }
    }

    public Updater<ClientWrapper<ClientType, RepresentationType>> getUpdater() {
        return updater;
    }

    public void setUpdater(Updater<ClientWrapper<ClientType, RepresentationType>> updater) {
        this.updater = updater;
    }
}
