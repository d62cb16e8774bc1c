/*
 * Activity that lists more apps with the shared paged-load flow. It builds or reuses a
 * MoreAppsViewModel, binds the games layout, wires pull-to-refresh to reload page one, and feeds
 * the view model's LiveData into the adapter and the refresh spinner. There is no scroll listener,
 * so only refreshes trigger requests after the initial page-one load.
 */
package com.wallcore.core.ui.moreapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.media2.player.Callbacks;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wallartapps.hdwallgames.R;

import callbacks.StatusObserver;
import databinding.FragmentGamesBinding;
import network.ServiceFactory;
import paging.PagedViewModel;

public class MoreAppActivity extends AppCompatActivity {

    public MoreAppsViewModel viewModel;
    public MoreAppAdapter adapter;
    public FragmentGamesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String endpoint = ServiceFactory.endpoint(this);
        // The factory lambda runs only when no MoreAppsViewModel is stored for this activity yet,
        // so after a rotation the existing model and its items are reused; the endpoint string
        // fills both the baseUrl and apiKey parameters.
        viewModel = new ViewModelProvider(this, PagedViewModel.factory(() -> new MoreAppsViewModel(endpoint, null, endpoint)))
                .get(MoreAppsViewModel.class);
        adapter = new MoreAppAdapter(viewModel);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_games);
        // A refresh loads page 1 with refresh set, which the view model turns into refreshed and
        // refreshStatus updates.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.loadPage(1, true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.items.observe(this, new Callbacks(adapter));
        viewModel.status.observe(this, new StatusObserver(adapter));
        viewModel.refreshed.observe(this, new Callbacks(this));
        // Any refresh status, whether success or error, stops the spinner.
        viewModel.refreshStatus.observe(this, status -> binding.swipeRefreshLayout.setRefreshing(false));
    }
}
